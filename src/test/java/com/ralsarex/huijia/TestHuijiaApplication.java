/*
 * Hooks the wait into onTerminate so that each test's application waits before it is torn down.
 * awaitCallsAnswered reaches the OkHttp dispatcher behind ApiClient's Retrofit service and polls
 * it together with the main looper.
 */
package com.ralsarex.huijia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.stub.BackendStub;
import com.ralsarex.stub.Wait;

import java.lang.reflect.Proxy;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.robolectric.util.ReflectionHelpers;

/**
 * The application that Robolectric runs the tests with, in place of HuijiaApplication (it takes
 * "Test" + the manifest's application class when there is one). When a test ends, it waits until
 * every call that the test made is answered, so that no reply lands in a later test.
 */
public class TestHuijiaApplication extends HuijiaApplication {

    @Override
    public void onTerminate() {
        // The wait runs before super so that the application is still whole while late callbacks
        // run.
        awaitCallsAnswered();
        super.onTerminate();
    }

    /**
     * Runs the main looper until no call of the app's HTTP client is running or waiting and no
     * reply is left to hand to the main thread: every request made so far has been answered and
     * its callback (with any request it makes in turn) has run.
     */
    public static void awaitCallsAnswered() {
        // The client is pointed at the backend stand-in before it is first built.
        BackendStub.shared();
        // The service is a Retrofit proxy whose handler is an anonymous class inside Retrofit, so
        // its outer-instance field this$0 gives the Retrofit object.
        Object handler = Proxy.getInvocationHandler(ApiClient.getInstance().getService());
        Retrofit retrofit = ReflectionHelpers.getField(handler, "this$0");
        Dispatcher calls = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        // Both counts and the idle looper are checked because a call can leave the dispatcher
        // before its callback has run on the main thread.
        Wait.until(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }
}
