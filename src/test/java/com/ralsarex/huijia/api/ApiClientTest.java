/*
 * Sends real ApiCallback requests through the shared ApiClient service to BackendStub under
 * Robolectric. The stub is cleared before each test and given canned replies per path. The tests
 * check which callbacks ran and what they received, along with the progress dialog and toasts.
 */
package com.ralsarex.huijia.api;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.smxc.bean.UnionPayReqVO;
import com.ralsarex.stub.BackendStub;
import com.ralsarex.stub.Wait;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * The field is static, so one stub serves every test, and setUp clears it so that replies from
     * one test do not carry over.
     */
    private static final BackendStub server = BackendStub.shared();
    private final HuijiaApi api = ApiClient.getInstance().getService();
    /**
     * run clears and refills this list and returns the same list, so each result must be read
     * before the next run call.
     */
    private final List<String> log = new ArrayList<>();

    @Before
    public void setUp() {
        server.clear();
    }

    /** Enqueues the call and returns what its callback was told. */
    private <T> List<String> run(Call<T> call, Context context) {
        log.clear();
        // onError records the error and then calls super, which shows the toast checked in
        // callbackPaths. onRequestFailed records without calling super.
        call.enqueue(new ApiCallback<T>(context) {
            @Override public void onSuccess(T data) { log.add("ok " + data); }
            @Override public void onError(String code, String message) {
                log.add(code + " " + message);
                super.onError(code, message);
            }
            @Override protected void onRequestFailed() { log.add("failed"); }
        });
        // The wait ends as soon as any callback has recorded an entry.
        Wait.until(() -> !log.isEmpty());
        return log;
    }

    @Test
    public void replyReachesOnSuccessWhileProgressShows() {
        server.respond("v/user/info", "{\"nickName\":\"小李\",\"coin\":12.5}");
        // An Activity context makes ApiCallback show a progress dialog, which is checked right
        // after enqueue and again after the reply.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserVO[] user = new UserVO[1];
        api.getUserInfo().enqueue(new ApiCallback<UserVO>(activity) {
            @Override public void onSuccess(UserVO data) { user[0] = data; }
        });
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Wait.until(() -> user[0] != null);
        assertEquals("小李", user[0].getNickName());
        assertEquals(12.5, user[0].getCoin(), 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void callbackPaths() {
        Context app = RuntimeEnvironment.getApplication();
        // The JSON error's code and message win over the status; the message is toasted.
        server.respond("a/Link", 500, "{\"code\":\"E7\",\"message\":\"订单不存在\"}");
        // An error reply runs onError and then onRequestFailed, in that order.
        assertEquals("[E7 订单不存在, failed]", run(api.getOrderLink("1"), app).toString());
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        server.respond("a/Link", 502, "<html>bad gateway</html>");
        // Without a JSON body, the status code and "Server Error" are reported.
        assertEquals("[502 Server Error, failed]", run(api.getOrderLink("1"), app).toString());
        // A reply that can't be read goes the way of a network failure.
        server.respond("a/Link", "{\"orderId\":");
        List<String> failed = run(api.getOrderLink("1"), app);
        // Only the "-1" prefix of the entry is checked, not the message that follows it.
        assertTrue(failed.toString(), failed.get(0).startsWith("-1 "));
        assertEquals("failed", failed.get(1));
        // The call is only built, not sent. The path value is appended to "a/Link" with no
        // separator.
        assertEquals("/a/Linko9", api.getOrderLinkByPath("o9").request().url().encodedPath());
    }

    @Test
    public void stringAndObservableReplies() throws Exception {
        // A String reply is the text as sent, JSON or not.
        server.respond("acp/openAndConsume", "{\"html\": \"<form/>\"}");
        // execute runs the call synchronously on the test thread, with no callback.
        assertEquals("{\"html\": \"<form/>\"}", api.openAndConsumeUnionPay(new UnionPayReqVO()).execute().body());

        server.respond("v/reset/token", "{\"token\":\"t9\"}");
        // blockingFirst waits for the Observable's first item.
        JsonObject token = api.resetToken("c9").blockingFirst();
        assertEquals("t9", token.get("token").getAsString());
        // Index 1 is the second request the stub recorded since setUp, which is the reset-token
        // call; the union-pay call is the first.
        assertEquals("{cardId=c9}", server.takeRequests().get(1).query.toString());
    }
}
