/*
 * Builds one Retrofit client on first use and creates the HuijiaApi proxy from it; callers reach
 * it through getInstance().getService(). The base URL is always made to end with a slash, because
 * Retrofit rejects a base URL whose path does not.
 */
package com.ralsarex.huijia.api;

import android.os.Handler;
import android.os.Looper;

import com.ralsarex.huijia.constants.ApiEndpoints;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the one HuijiaApi once. The base URL is the system property huijia.api, else the main
 * host from ApiEndpoints.
 */
public class ApiClient {

    private static ApiClient instance;

    private final HuijiaApi service;

    private ApiClient() {
        String baseUrl = System.getProperty("huijia.api", ApiEndpoints.mainHttpsHost + "/");
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        // Scalars first, so String replies (openAndConsumeUnionPay) are read as text; RxJava2
        // serves resetToken's Observable. Callbacks run on the main thread.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(new MainThreadExecutor())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        service = retrofit.create(HuijiaApi.class);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public HuijiaApi getService() {
        return service;
    }

    private static class MainThreadExecutor implements Executor {

        /**
         * Posting to the main looper makes every Retrofit callback run on the UI thread, where
         * ApiCallback dismisses its dialog and shows toasts.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
