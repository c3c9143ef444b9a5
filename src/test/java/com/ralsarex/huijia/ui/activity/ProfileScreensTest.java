/*
 * Tests the car list, the car editor and the personal settings screen against a shared stub
 * backend, checking both what they draw and what they send. The test instance registers on the
 * default EventBus between setUp and tearDown and collects every CodeEvent, EditCarEvent and
 * ChangePasswordEvent in arrival order, so assertions read events by index. Each step primes stub
 * replies by path before it acts, then polls until the asynchronous reply has reached the views.
 */
package com.ralsarex.huijia.ui.activity;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.ChangePasswordEvent;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.EditCarEvent;
import com.ralsarex.stub.BackendStub;
import com.ralsarex.stub.Wait;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    /**
     * A single stub instance is shared across test classes; setUp clears it so that earlier
     * replies and recorded requests do not leak in.
     */
    private static final BackendStub server = BackendStub.shared();
    /**
     * A two-worker reply, used for the first load and again to refill the list after the restore.
     */
    private static final String TWO = "[{\"workerId\":\"w1\",\"workerName\":\"张师傅\"},"
            + "{\"workerId\":\"w2\",\"workerName\":\"李师傅\"}]";
    /**
     * JUnit creates a fresh instance per test, so index 0 is always the first event collected
     * during the current test.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(CodeEvent e) {
        events.add(e);
    }

    @Subscribe
    public void onEvent(EditCarEvent e) {
        events.add(e);
    }

    @Subscribe
    public void onEvent(ChangePasswordEvent e) {
        events.add(e);
    }

    @Before
    public void setUp() {
        server.clear();
        // Registration follows the clear and precedes any activity build so that events posted by
        // the screens are caught; tearDown unregisters so this instance stops collecting after its
        // test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private BackendStub.Request last() {
        List<BackendStub.Request> requests = server.takeRequests();
        // takeRequests drains the log, so this returns the newest request since the previous
        // drain; with nothing recorded, get(-1) throws IndexOutOfBoundsException.
        return requests.get(requests.size() - 1);
    }

    @Test
    public void choosingACarPostsItAndAddingACarPostsEditCarEvent() {
        server.respond("v/user/cars", "[{\"autoId\":\"a1\",\"autoTag\":\"苏H1\",\"brand\":\"大众\",\"color\":\"白色\"}]");
        // With the boolean name extra set, the test expects a tap on a row to post CodeEvent 2002
        // carrying that car and to finish the screen.
        Activity cars = Robolectric.buildActivity(MyCarActivity.class,
                new Intent().putExtra("name", true)).setup().get();
        LinearLayout list = cars.findViewById(R.id.ll_my_car_list);
        // Rows appear only after the stubbed reply has been handled asynchronously, so the test
        // polls instead of asserting at once.
        Wait.until(() -> list.getChildCount() == 1);
        assertEquals("苏H1 大众 白色", ((TextView) list.getChildAt(0)).getText().toString());
        list.getChildAt(0).performClick();
        // Index 0 holds the tap's event because nothing else was posted earlier in this test.
        CodeEvent chosen = (CodeEvent) events.get(0);
        assertEquals(2002, chosen.code);
        assertEquals("a1", chosen.getUserAutoVO().getAutoId());
        assertTrue(cars.isFinishing());

        server.respond("v/user/car", "{}");
        Activity edit = Robolectric.buildActivity(EditCarActivity.class,
                new Intent().putExtra("type", "add")).setup().get();
        ((EditText) edit.findViewById(R.id.et_car_plate)).setText("苏H2");
        ((EditText) edit.findViewById(R.id.et_car_brand)).setText("丰田");
        ((EditText) edit.findViewById(R.id.et_car_color)).setText("黑色");
        edit.findViewById(R.id.btn_save_car).performClick();
        // Waiting for the screen to finish lets the save reply come back before the event and the
        // request are checked.
        Wait.until(edit::isFinishing);
        assertTrue(events.get(1) instanceof EditCarEvent);
        BackendStub.Request add = last();
        assertEquals("POST /v/user/car", add.method + " " + add.path);
        // Substring checks keep the assertion independent of JSON field order and of any extra
        // fields in the body.
        assertTrue(add.body.contains("\"autoTag\":\"苏H2\"") && add.body.contains("丰田") && add.body.contains("黑色"));
    }

    @Test
    public void settingsListRemoveRestoreFrequentWorkersAndSignOut() {
        server.respond("v/user/specials", TWO);
        server.respond("v/user/specialDetail", "{\"workerName\":\"张师傅\",\"workerPhone\":\"139\"}");
        server.respond("v/orders/result", "{\"result\":true}");
        Activity settings = Robolectric.buildActivity(MyPersonalInfoActivity.class).setup().get();
        LinearLayout list = settings.findViewById(R.id.ll_special_list);
        TextView status = settings.findViewById(R.id.tv_special_status);
        // Both workers must be drawn before the first row is tapped.
        Wait.until(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        TextView detail = settings.findViewById(R.id.tv_special_detail);
        // Both texts are filled asynchronously after the tap, so they are awaited together before
        // either is compared.
        Wait.until(() -> status.getText().length() > 0 && detail.getText().length() > 0);
        assertEquals("张师傅 139", detail.getText().toString());
        assertEquals("优先派单", status.getText().toString());

        // Drains everything recorded so far, so that get(0) below is the removal request.
        server.takeRequests();
        server.respond("v/user/delSpecial", "{}");
        // After the delete the list reloads and now gets a single worker, which is what the wait
        // for one child detects.
        server.respond("v/user/specials", "[{\"workerId\":\"w2\",\"workerName\":\"李师傅\"}]");
        settings.findViewById(R.id.btn_special_remove).performClick();
        Wait.until(() -> list.getChildCount() == 1);
        BackendStub.Request remove = server.takeRequests().get(0);
        // The first row's worker id travels as a query parameter of a DELETE, not in a body.
        assertEquals("DELETE /v/user/delSpecial w1", remove.method + " " + remove.path + " " + remove.query.get("workerId"));

        server.respond("v/orders/confirm", "{}");
        server.respond("v/user/specials", TWO);
        settings.findViewById(R.id.btn_special_restore).performClick();
        Wait.until(() -> list.getChildCount() == 2);
        BackendStub.Request restore = server.takeRequests().get(0);
        // Restore sends the same worker id, but as the orderId query parameter of a POST.
        assertEquals("POST /v/orders/confirm w1", restore.method + " " + restore.path + " " + restore.query.get("orderId"));

        settings.findViewById(R.id.btn_logout).performClick();
        // Index 0 holds the sign-out event only because neither removal nor restore posted any of
        // the collected events.
        assertTrue(events.get(0) instanceof ChangePasswordEvent);
        assertTrue(settings.isFinishing());
    }
}
