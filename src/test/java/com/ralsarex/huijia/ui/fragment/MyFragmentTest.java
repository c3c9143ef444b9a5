/*
 * Tests the profile tab fragment hosted alone in a plain activity: what it shows for a signed-in
 * user, which screen each tap opens, that signed-out taps open login, and which events and picked
 * avatars reload the user. setUp stubs the profile menu, the user info and the car list; show
 * builds the host and commits the fragment synchronously; tap clicks, lets posted work run and
 * reads the next started activity. requested accumulates drained requests in seen, so a path once
 * sent stays found until a test clears seen.
 */
package com.ralsarex.huijia.ui.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.TestHuijiaApplication;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.ui.activity.*;
import com.ralsarex.smxc.ui.activity.LoginActivity;
import com.ralsarex.stub.BackendStub;
import com.ralsarex.stub.Wait;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    private static final BackendStub server = BackendStub.shared();
    /**
     * Grows across requested calls; tests clear it to look only at the requests that follow.
     */
    private final List<BackendStub.Request> seen = new ArrayList<>();
    /**
     * Assigned by show; tearDown always destroys it, so every test must call show.
     */
    private ActivityController<AppCompatActivity> host;
    private AppCompatActivity activity;
    private MyFragment fragment;

    @Before
    public void setUp() {
        server.clear();
        server.respond("a/menu/v6.0.0/21", "{\"rows\":[{\"title\":\"邀请好友\",\"code\":\"invite\"}]}");
        // The counts checked later come from this reply: tv_vouchers shows 5, the sum of
        // wcwCouponNum 2 and washCarCouponNum 3, and coin 128.5 shows with two decimals as 128.50.
        server.respond("v/user/info", "{\"nickName\":\"小王\",\"coin\":128.5,\"wcwCouponNum\":2,"
                + "\"washCarCouponNum\":3,\"wcwCalcTimesNum\":4,\"bankCardNum\":1}");
        server.respond("v/user/cars", "[{\"autoId\":\"a1\",\"autoTag\":\"苏H1\",\"brand\":\"大众\","
                + "\"modelName\":\"朗逸\",\"color\":\"白色\"}]");
    }

    private void show() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = host.get();
        fragment = new MyFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void tearDown() {
        host.destroy();
    }

    private String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private Intent tap(int id) {
        fragment.getView().findViewById(id).performClick();
        // A click may start its screen through posted work, so the looper gets 50 ms before the
        // started intent is read; the intent is null if nothing was started.
        Wait.settle(50);
        return shadowOf(activity).getNextStartedActivity();
    }

    private boolean requested(String path) {
        // New requests are drained into seen before the search, so the check covers everything
        // since seen was last cleared.
        seen.addAll(server.takeRequests());
        for (BackendStub.Request r : seen) {
            if (r.path.equals(path)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void signedInTabShowsUserCarMenuAndOpensScreens() {
        // A blank User counts as signed in, and the stubbed info reply supplies the name.
        HuijiaApplication.getInstance().setUser(new User());
        show();
        // Name, car and dynamic menu are filled from separate replies, so all three are awaited
        // together.
        Wait.until(() -> "小王".equals(text(R.id.my_username)) && text(R.id.tv_car_info).length() > 0
                && ((android.view.ViewGroup) fragment.getView().findViewById(R.id.ll_dynamic_menu_wrapper)).getChildCount() > 0);
        assertEquals("128.50", text(R.id.tv_account));
        assertEquals("5", text(R.id.tv_vouchers));
        assertEquals("4", text(R.id.tv_smxc_cards));
        assertEquals("1", text(R.id.tv_bankcard));
        assertEquals("苏H1", text(R.id.tv_car_num));
        // With no sale name, the info line is brand and color separated by a space.
        assertEquals("大众 白色", text(R.id.tv_car_info));
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.tv_add_car).getVisibility());

        assertEquals(MyMessageActivity.class.getName(), tap(R.id.ib_message).getComponent().getClassName());
        assertEquals(MyCarActivity.class.getName(), tap(R.id.tv_car_list).getComponent().getClassName());
        // The add tap opens the editor in add mode, the default car line passes its autoId, and
        // the account tap passes the coin as a double extra.
        assertEquals("add", tap(R.id.tv_add_car).getStringExtra("type"));
        assertEquals("a1", tap(R.id.layout_default_car_info).getStringExtra("AUTO_ID"));
        assertEquals(128.5, tap(R.id.tv_account).getDoubleExtra("amount", 0), 0);
        assertEquals(MyBankCardActivity.class.getName(), tap(R.id.tv_bankcard).getComponent().getClassName());
        assertEquals(MyPersonalInfoActivity.class.getName(), tap(R.id.ib_setting).getComponent().getClassName());
        // The avatar opens the picker for a result, which is read through
        // getNextStartedActivityForResult.
        fragment.getView().findViewById(R.id.my_user_photo).performClick();
        assertEquals(ImageSelectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Sale name: brand, model and sale name; CodeEvent 1002 reloads the car
        server.respond("v/user/cars", "[{\"autoId\":\"a2\",\"brand\":\"大众\",\"modelName\":\"朗逸\","
                + "\"saleName\":\"2018款\",\"color\":\"白色\"}]");
        EventBus.getDefault().post(new CodeEvent(1002));
        // With a sale name present, the line becomes the brand, a space, then modelName and
        // saleName run together.
        Wait.until(() -> text(R.id.tv_car_info).equals("大众 朗逸2018款"));
    }

    @Test
    public void signedOutEveryGuardedTapOpensLogin() {
        HuijiaApplication.getInstance().setUser((User) null);
        show();
        // No reply is awaited while signed out, so a fixed 300 ms settle gives any stray request
        // time to appear before the test asserts that none was sent.
        Wait.settle(300);
        assertEquals("注册/登录", text(R.id.my_username));
        assertFalse(requested("/v/user/info"));
        for (int id : new int[]{R.id.ib_message, R.id.my_user_photo, R.id.tv_car_list,
                R.id.tv_add_car, R.id.layout_default_car_info, R.id.tv_cars, R.id.layout_user_info}) {
            // Each guarded view is tapped in turn, and every one must start LoginActivity.
            assertEquals(LoginActivity.class.getName(), tap(id).getComponent().getClassName());
        }
    }

    @Test
    public void withoutACarATouchOnTheCarLineAddsOne() {
        // An empty car list leaves adding a car as the only action of the car line.
        server.respond("v/user/cars", "[]");
        HuijiaApplication.getInstance().setUser(new User());
        show();
        Wait.until(() -> requested("/v/user/cars"));
        // Waits for the cars request and then for its reply, so the empty state is drawn before
        // the touch.
        TestHuijiaApplication.awaitCallsAnswered();
        View line = fragment.getView().findViewById(R.id.layout_default_car_info);
        // A real down and up pair aimed at the line's center is dispatched through its parent,
        // exercising touch handling rather than performClick; getLeft and getTop are relative to
        // that parent, so the point is in its coordinates.
        float x = line.getLeft() + line.getWidth() / 2f;
        float y = line.getTop() + line.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
            ((View) line.getParent()).dispatchTouchEvent(event);
            event.recycle();
        }
        Wait.settle(50);
        assertEquals("add", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void payCodesAndPickedAvatarReloadTheUser() throws Exception {
        HuijiaApplication.getInstance().setUser(new User());
        show();
        Wait.until(() -> requested("/v/user/info"));
        seen.clear();
        // PaySuccessEvent 2 must not reload the user, and 300 ms without an info request is taken
        // as the proof; code 1 then must reload it.
        EventBus.getDefault().post(new PaySuccessEvent(2));
        Wait.settle(300);
        assertFalse(requested("/v/user/info"));
        EventBus.getDefault().post(new PaySuccessEvent(1));
        Wait.until(() -> requested("/v/user/info"));

        // The picker's image becomes a cache file whose path is uploaded
        Activity picker = Robolectric.buildActivity(ImageSelectActivity.class).setup().get();
        // Building the picker starts a GET_CONTENT request for any image type straight away.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri uri = Uri.parse("content://media/image/7");
        // The shadow content resolver returns these bytes when the picker opens the URI.
        shadowOf(picker.getContentResolver()).registerInputStream(uri,
                new ByteArrayInputStream("PNGDATA".getBytes()));
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // After the pick is delivered, the picker finishes with RESULT_OK, and its result intent
        // is handed to the fragment unchanged below.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();

        server.respond("v/user/pictures", "{}");
        seen.clear();
        // onActivityResult is called directly because the picker here was not started from the
        // fragment's host.
        fragment.onActivityResult(9881, Activity.RESULT_OK, result);
        // The upload is the first request and the user info reload follows it; seen.size() > 1
        // waits for that second request before it is indexed.
        Wait.until(() -> requested("/v/user/pictures") && seen.size() > 1);
        assertTrue(seen.get(0).body.contains("PNGDATA"));
        assertEquals("/v/user/info", seen.get(1).path);
    }
}
