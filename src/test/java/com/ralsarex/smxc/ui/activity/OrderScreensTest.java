/*
 * Covers the order screens: the order tab nested inside MainActivity, the order home's title tabs,
 * fragment counts after recreation, the status page and its flow bottom sheet, the detail display,
 * and the evaluation page. Every test uses one BackendStub that setUp clears. got drains the
 * stub's recorded requests into a per-test log, so a request taken on one poll is still found on
 * later ones. frag looks up a fragment by class in a given manager and page builds list replies.
 * started reads the application's next started intent, and with builds an intent carrying one
 * extra.
 */
package com.ralsarex.smxc.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.TestHuijiaApplication;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.ui.activity.CallServiceActivity;
import com.ralsarex.huijia.ui.activity.MainActivity;
import com.ralsarex.huijia.ui.activity.SynCookieWebActivity;
import com.ralsarex.smxc.bean.OrderFlowVO;
import com.ralsarex.smxc.ui.dialog.OrderStatusBottomDialog;
import com.ralsarex.smxc.ui.fragment.*;
import com.ralsarex.stub.BackendStub;
import com.ralsarex.stub.Wait;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {
    /**
     * Static and shared with other test classes, which is why setUp clears it before each test.
     */
    static final BackendStub server = BackendStub.shared();
    /**
     * Grows over a whole test. Tests call log.clear() when only the requests made after a point
     * should count.
     */
    final List<String> log = new ArrayList<>();

    @Before
    public void setUp() {
        server.clear();
    }

    /** Whether the stand-in has received the request "METHOD /path[?page]". */
    boolean got(String request) {
        // Requests taken here are appended to log, so a later call still matches requests taken by
        // an earlier one.
        for (BackendStub.Request r : server.takeRequests()) {
            // A GET to /v/orders/category with page 1 is logged as "GET /v/orders/category?1". A
            // request without a page parameter is logged as method and path only.
            log.add(r.method + " " + r.path + (r.query.containsKey("page") ? "?" + r.query.get("page") : ""));
        }
        // An exact match: "GET /v/orders/category?0" does not match a log entry that has a
        // different page suffix.
        return log.contains(request);
    }

    /**
     * Returns the first fragment of that class among the manager's current fragments, or null.
     * Tests poll it with Wait.until until nested fragments attach.
     */
    static <T> T frag(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /**
     * Builds a list reply of n orders with ids O0 upward, all in status 30. page(20, 2) gives 20
     * rows and tells the list that a second page exists.
     */
    static String page(int n, int pages) {
        StringBuilder b = new StringBuilder("{\"totalPages\":" + pages + ",\"content\":[");
        for (int i = 0; i < n; i++) {
            // Adds a comma before every entry except the first, so n 0 gives an empty content
            // array.
            b.append(i > 0 ? "," : "").append("{\"orderId\":\"O" + i + "\",\"orderStatus\":30,\"productName\":\"洗车\"}");
        }
        return b.append("]}").toString();
    }

    /**
     * Reads from the application's shadow, so intents started by any activity are seen, and each
     * call pops one.
     */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent with(Class<?> c, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), c).putExtra(key, value);
    }

    @Test
    public void orderTabListsPagesOpensDeletesAndSwitchesLists() {
        // Every category query gets 20 orders and totalPages 2 until another reply replaces it.
        server.respond("v/orders/category", page(20, 2));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The order tab attaches its fragments asynchronously three levels deep, so each level is
        // awaited before the next is looked up in its child manager.
        main.findViewById(R.id.tab_order).performClick();
        Wait.until(() -> frag(main.getSupportFragmentManager(), OrderFragment.class) != null);
        OrderFragment orders = frag(main.getSupportFragmentManager(), OrderFragment.class);
        Wait.until(() -> frag(orders.getChildFragmentManager(), OrderSmxcFragment.class) != null);
        OrderSmxcFragment smxc = frag(orders.getChildFragmentManager(), OrderSmxcFragment.class);
        Wait.until(() -> frag(smxc.getChildFragmentManager(), OrderListFragment.class) != null);
        OrderListFragment list = frag(smxc.getChildFragmentManager(), OrderListFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.recycler_view);
        // Twenty adapter items and a request for page 0 confirm the first load.
        Wait.until(() -> rv.getAdapter().getItemCount() == 20 && got("GET /v/orders/category?0"));

        // The list's end loads the next page, appended, and asks for it again after it failed;
        // past the last page nothing more loads.
        server.respond("v/orders/category", 500, "{\"code\":\"500\",\"message\":\"x\"}");
        // Scrolling far past the end asks for page 1. That request gets the 500 just scripted, so
        // the error row appears.
        rv.scrollBy(0, 100000);
        Wait.until(() -> got("GET /v/orders/category?1")
                && list.getView().findViewById(R.id.tv_load_error).getVisibility() == View.VISIBLE);
        server.respond("v/orders/category", page(20, 2));
        // Calls the load-more callback directly to retry page 1, which is now answered with 20
        // rows that are appended to make 40.
        list.onLoadMore(1, 20, 20);
        Wait.until(() -> rv.getAdapter().getItemCount() == 40);
        // Page 2 is past totalPages 2, which counts pages 0 and 1, so no request may go out.
        // settle gives one the time to appear before the assertion.
        list.onLoadMore(2, 20, 40);
        Wait.settle(300);
        assertFalse(got("GET /v/orders/category?2"));
        // Back to the top so that row 0 has a bound view holder for the clicks below.
        rv.scrollToPosition(0);
        Wait.settle(100);

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = started();
        assertEquals(OrderStatusAndDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("O0", open.getStringExtra("order_id"));
        // 30 is the orderStatus that page gives every order, and the default 0 would fail the
        // check.
        assertEquals(30, open.getIntExtra("order_status", 0));

        // Delete asks first, then removes the order by its id.
        server.respond("v/orders/O0/delete", "{}");
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete).performClick();
        // The DELETE goes out only once the dialog is confirmed. The count then drops from 40 to
        // 39 and the path carries the order id.
        ShadowDialog.getLatestDialog().findViewById(R.id.tbtn_confirm).performClick();
        Wait.until(() -> rv.getAdapter().getItemCount() == 39 && got("DELETE /v/orders/O0/delete"));

        // 确认完成 on the order's page reloads the list's first page.
        server.respond("v/orders/confirm", "{}");
        server.respond("v/orders/result", "{\"result\":true}");
        // Built from the intent captured earlier, so the status page works on order O0.
        ActivityController<OrderStatusAndDetailActivity> status =
                Robolectric.buildActivity(OrderStatusAndDetailActivity.class, open).setup();
        status.get().findViewById(R.id.btn_complete).performClick();
        // After completion the list reloads only its first page, so the 40-odd rows drop to the 20
        // of page 0.
        Wait.until(() -> rv.getAdapter().getItemCount() == 20);
        // Destroyed here so the status page does not live on into later tests.
        status.destroy();

        server.respond("v/orders/category", 500, "{\"code\":\"500\",\"message\":\"x\"}");
        // A refresh answered by a 500 shows the list's error view, just as a failed load-more did.
        list.onRefresh();
        Wait.until(() -> list.getView().findViewById(R.id.tv_load_error).getVisibility() == View.VISIBLE);

        TextView title = orders.getView().findViewById(R.id.tv_title);
        // The title opens a popup. Picking rescue shows the rescue fragment, hides the service
        // fragment and renames the title, and picking service reverses this.
        title.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_order_rescue).performClick();
        Wait.settle(100);
        assertEquals("慧驾救援订单", title.getText().toString());
        assertTrue(frag(orders.getChildFragmentManager(), OrderRescueFragment.class).isVisible());
        assertTrue(smxc.isHidden());
        title.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_order_smxc).performClick();
        Wait.settle(100);
        assertEquals("上门服务订单", title.getText().toString());
        assertTrue(smxc.isVisible());
        // Left alive, its order page stays on the event bus (OrderEvent) and its home keeps loading.
        controller.destroy();
    }

    @Test
    public void orderHomeTitleTabsSwitchServiceAndCouponOrders() {
        // No replies are scripted, so only the local tab switching is checked.
        OrderHomeActivity home = Robolectric.buildActivity(OrderHomeActivity.class).setup().get();
        ViewGroup tabs = home.findViewById(R.id.title_tab);
        // Tab 1 shows the coupon orders and hides the service ones, and tab 0 reverses it. settle
        // lets each fragment transaction run first.
        tabs.getChildAt(1).performClick();
        Wait.settle(100);
        FragmentManager fm = home.getSupportFragmentManager();
        assertTrue(frag(fm, OrderCouponFragment.class).isVisible());
        assertTrue(frag(fm, OrderSmxcFragment.class).isHidden());
        tabs.getChildAt(0).performClick();
        Wait.settle(100);
        assertTrue(frag(fm, OrderSmxcFragment.class).isVisible());
        assertTrue(frag(fm, OrderCouponFragment.class).isHidden());
    }

    @Test
    public void recreatedScreensHoldOneOfEachPage() {
        // Each screen must keep exactly one fragment after recreate, so a restored fragment is
        // never stacked on top of a newly added one.
        ActivityController<OrderHomeActivity> home = Robolectric.buildActivity(OrderHomeActivity.class).setup();
        ActivityController<OrderStatusAndDetailActivity> status = Robolectric.buildActivity(
                OrderStatusAndDetailActivity.class, with(OrderStatusAndDetailActivity.class, "order_id", "A1")).setup();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // OrderFragment goes into a bare activity so that its own child manager can be counted
        // after recreation.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OrderFragment()).commitNow();
        for (ActivityController<?> c : new ActivityController<?>[]{home, status, main, host}) {
            c.recreate();
        }
        Wait.settle(100);
        assertEquals(1, home.get().getSupportFragmentManager().getFragments().size());
        assertEquals(1, status.get().getSupportFragmentManager().getFragments().size());
        assertEquals(1, main.get().getSupportFragmentManager().getFragments().size());
        OrderFragment orders = frag(host.get().getSupportFragmentManager(), OrderFragment.class);
        assertEquals(1, orders.getChildFragmentManager().getFragments().size());
        // Destroyed so none of the four screens outlives the test.
        for (ActivityController<?> c : new ActivityController<?>[]{home, status, main, host}) {
            c.destroy();
        }
    }

    @Test
    public void statusPageShowsOrderFlowsMenuCompletesAndLinks() {
        // The detail reports status 30 and evaluated true. The flow has entries for 10 and 30, and
        // the menu reply has one row.
        server.respond("v/orders/A1/detail", "{\"orderId\":\"A1\",\"orderStatus\":\"30\",\"evaluated\":true}");
        server.respond("v/orders/orderflow", "[{\"status\":\"10\",\"orderStatus\":\"已接单\"},{\"status\":\"30\",\"orderStatus\":\"服务中\"}]");
        server.respond("a/menu/v6.0.0/62", "{\"rows\":[{\"title\":\"客服\",\"code\":\"kf\"}]}");
        OrderStatusAndDetailActivity a = Robolectric.buildActivity(OrderStatusAndDetailActivity.class,
                with(OrderStatusAndDetailActivity.class, "order_id", "A1")).setup().get();
        TextView status = a.findViewById(R.id.tv_order_status);
        // The status text shown is the flow entry whose status is 30, like the order's. The
        // complete button and one menu row must appear in the same poll.
        Wait.until(() -> "服务中".contentEquals(status.getText())
                && a.findViewById(R.id.btn_complete).getVisibility() == View.VISIBLE
                && ((ViewGroup) a.findViewById(R.id.menu_layout)).getChildCount() == 1);
        assertEquals("A1", ((TextView) a.findViewById(R.id.tv_order_id)).getText().toString());
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.ll_flow_wrapper)).getChildCount());

        // The bottom sheet loads the nodes once, and again only for another status.
        got("");
        log.clear();
        status.performClick();
        OrderStatusBottomDialog sheet = null;
        // Picks the bottom sheet out of all dialogs shown so far, keeping the last match.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof OrderStatusBottomDialog) sheet = (OrderStatusBottomDialog) d;
        }
        ViewGroup nodes = sheet.findViewById(R.id.node_layout);
        // The first open fetches the flow and builds two nodes. Node 1, status 30, is left
        // unselected.
        Wait.until(() -> nodes.getChildCount() == 2 && got("GET /v/orders/orderflow"));
        assertFalse(nodes.getChildAt(1).isSelected());
        sheet.dismiss();
        log.clear();
        // Opening again for the same status must not fetch the flow, which settle gives time to
        // show if it did.
        status.performClick();
        Wait.settle(300);
        assertFalse(got("GET /v/orders/orderflow"));
        // A different status fetches the nodes again.
        sheet.showWithStatus("40");
        Wait.until(() -> got("GET /v/orders/orderflow"));

        server.respond("v/orders/confirm", "{}");
        server.respond("v/orders/result", "{\"result\":true}");
        log.clear();
        a.findViewById(R.id.btn_complete).performClick();
        // Completing posts the confirm, asks for the result and then reloads the detail of A1.
        Wait.until(() -> got("POST /v/orders/confirm") && got("GET /v/orders/result") && got("GET /v/orders/A1/detail"));

        a.findViewById(R.id.tv_order_detail).performClick();
        Intent detail = started();
        assertEquals(OrderInfoDisplayActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("A1", detail.getStringExtra("order_id"));
        // The evaluate link opens the evaluation result, which fits the detail's evaluated true.
        a.findViewById(R.id.tv_evaluate).performClick();
        assertEquals(EvaluateResultActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void nodesAreAllDoneOnlyFor40And60() {
        OrderStatusAndDetailActivity a = Robolectric.buildActivity(OrderStatusAndDetailActivity.class,
                with(OrderStatusAndDetailActivity.class, "order_id", "A2")).setup().get();
        // Built directly on the activity so nodes can be fed without any reply.
        OrderStatusBottomDialog sheet = new OrderStatusBottomDialog(a);
        ViewGroup nodes = sheet.findViewById(R.id.node_layout);
        // Each case is the second node's status and whether it should end up selected. The first
        // node's status 60 is selected in every case, and only 50 leaves the second node
        // unselected.
        String[][] cases = {{"40", "true"}, {"60", "true"}, {"", "true"}, {"50", "false"}};
        for (String[] c : cases) {
            ArrayList<OrderFlowVO> flows = new Gson().fromJson("[{\"status\":\"60\"},{\"status\":\"" + c[0] + "\"}]",
                    new TypeToken<ArrayList<OrderFlowVO>>() {}.getType());
            sheet.updateStatusNodes(flows);
            // The case's status is the assertion message, so a failure names its case.
            assertEquals(c[0], Boolean.parseBoolean(c[1]), nodes.getChildAt(1).isSelected());
            assertTrue(nodes.getChildAt(0).isSelected());
        }
    }

    @Test
    public void detailDisplayFillsEverySectionAndContactDials() {
        // Until an order has arrived, its worker block (and its contact icon) stays hidden.
        OrderInfoDisplayActivity failed = Robolectric.buildActivity(OrderInfoDisplayActivity.class,
                with(OrderInfoDisplayActivity.class, "order_id", "B0")).setup().get();
        // No reply is scripted for B0, so its detail request fails.
        Wait.until(() -> got("GET /v/orders/B0/detail"));
        // Waits until the app has handled that answer, so the hidden check runs after it and not
        // before.
        TestHuijiaApplication.awaitCallsAnswered();
        assertEquals(View.GONE, failed.findViewById(R.id.layout_meicheshi_info).getVisibility());

        // Status 20 with count 2, two deductions, two extra-pay entries, four step pictures and a
        // car text that holds a space.
        server.respond("v/orders/B1/detail", "{\"orderId\":\"B1\",\"orderStatus\":\"20\",\"count\":2,\"payStatus\":\"1\","
                + "\"payWay\":\"微信\",\"workerId\":\"W1\",\"workerPhone\":\"13800000000\",\"carInfo\":\"苏A12345 白色\","
                + "\"deductionDetail\":[{\"name\":\"券\",\"amount\":5},{\"name\":\"卡\",\"amount\":3}],"
                + "\"differencesPriceOrders\":[{\"differencesPriceContent\":\"加价\"},{\"differencesPriceContent\":\"b\"}],"
                + "\"stepQuery\":[{\"pic\":\"p1\"},{\"pic\":\"p2\"},{\"pic\":\"p3\"},{\"pic\":\"p4\"}]}");
        OrderInfoDisplayActivity a = Robolectric.buildActivity(OrderInfoDisplayActivity.class,
                with(OrderInfoDisplayActivity.class, "order_id", "B1")).setup().get();
        TextView car = a.findViewById(R.id.tv_service_car);
        // Only the car text before the space is shown, so matching it means the detail has been
        // applied.
        Wait.until(() -> "苏A12345".contentEquals(car.getText()));
        // count 2 gives a single product row but a label naming two items. The deduction and
        // extra-pay wrappers get one row per entry.
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.ll_product_wrapper)).getChildCount());
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.ll_deduction_wrapper)).getChildCount());
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.layout_extra_pay_wrapper)).getChildCount());
        assertEquals("微信", ((TextView) a.findViewById(R.id.tv_pay_way)).getText().toString());
        assertEquals("共2件商品    小计：", ((TextView) a.findViewById(R.id.tv_price_label)).getText().toString());
        // Status 20 selects step 3 and leaves step 4 unselected.
        assertTrue(a.findViewById(R.id.iv_step_3).isSelected());
        assertFalse(a.findViewById(R.id.iv_step_4).isSelected());
        // 4 pictures in 3 columns take 2 rows.
        GridView grid = a.findViewById(R.id.lv_service_record);
        // Each cell is a third of the screen width less 48dp. With two rows the expected height is
        // two cells plus two vertical spacings.
        int w = (DensityUtils.getScreenWidth(a) - DensityUtils.dp2px(48)) / 3;
        assertEquals(2 * w + 2 * grid.getVerticalSpacing(), grid.getLayoutParams().height);

        // Position 1 opens the image viewer on p2 with all four pictures and position 1.
        grid.performItemClick(null, 1, 0);
        Intent image = started();
        assertEquals(ImageDisplayActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("p2", image.getStringExtra("url"));
        assertEquals(4, image.getStringArrayListExtra("image_list").size());
        assertEquals(1, image.getIntExtra("position", 0));
        // Launched to check that the viewer starts from this intent.
        Robolectric.buildActivity(ImageDisplayActivity.class, image).setup();

        // The worker's phone passes to the call screen as service_number, and its button dials it
        // as a tel: URI.
        a.findViewById(R.id.iv_contact_worker).performClick();
        Intent call = started();
        assertEquals("13800000000", call.getStringExtra("service_number"));
        CallServiceActivity dial = Robolectric.buildActivity(CallServiceActivity.class, call).setup().get();
        dial.findViewById(R.id.btn_call).performClick();
        Intent tel = started();
        assertEquals(Intent.ACTION_DIAL, tel.getAction());
        assertEquals("tel:13800000000", tel.getDataString());

        // Step codes: 40 selects the last step, an unknown code changes nothing, 90 clears all.
        Gson gson = new Gson();
        a.showOrderDetail(gson.fromJson("{\"orderStatus\":\"40\"}", SmxcOrderDetailVO.class));
        assertTrue(a.findViewById(R.id.iv_step_5).isSelected());
        a.showOrderDetail(gson.fromJson("{\"orderStatus\":\"77\"}", SmxcOrderDetailVO.class));
        assertTrue(a.findViewById(R.id.iv_step_5).isSelected());
        a.showOrderDetail(gson.fromJson("{\"orderStatus\":\"90\"}", SmxcOrderDetailVO.class));
        assertFalse(a.findViewById(R.id.iv_step_2).isSelected());
        assertFalse(a.findViewById(R.id.iv_dash_4).isSelected());
        // A null detail must be taken without an exception.
        a.showOrderDetail(null);
    }

    @Test
    public void evaluationShowsRatingsAddsFrequentAndShares() {
        // Both bars are expected to read 4, the overall score, and not timelyScore 0 or
        // qualityScore 2.
        server.respond("v/orders/evaluate/C1", "{\"workerId\":\"W1\",\"timelyScore\":0,\"score\":4,\"qualityScore\":2}");
        server.respond("a/Link", "{\"linkId\":\"L9\"}");
        server.respond("v/user/existSpecial", "{\"result\":false}");
        // The share button takes this title, and the share page loads this url with the link id
        // appended.
        server.respond("a/urlConfig", "{\"url\":\"http://h/pkg?id=\",\"title\":\"领券\"}");
        server.respond("v/user/addSpecial", "{}");
        EvaluateResultActivity a = Robolectric.buildActivity(EvaluateResultActivity.class,
                with(EvaluateResultActivity.class, "order_id", "C1")).setup().get();
        RatingBar onTime = a.findViewById(R.id.rb_evaluate_on_time);
        RatingBar quality = a.findViewById(R.id.rb_evaluate_quality);
        TextView share = a.findViewById(R.id.btn_share);
        // A request seen by the stand-in is not yet answered: the share below needs the link's reply.
        Wait.until(() -> onTime.getRating() == 4 && "领券".contentEquals(share.getText())
                && got("GET /a/Link") && got("GET /v/user/existSpecial")
                && ReflectionHelpers.getField(a, "linkId") != null);
        assertEquals(4, quality.getRating(), 0);

        a.findViewById(R.id.tv_add_meicheshi).performClick();
        // The frequent-worker POST goes out only after the dialog is confirmed, and the button
        // text then changes.
        ShadowDialog.getLatestDialog().findViewById(R.id.tbtn_confirm).performClick();
        TextView add = a.findViewById(R.id.tv_add_meicheshi);
        Wait.until(() -> "已设为常用美车师".contentEquals(add.getText()) && got("POST /v/user/addSpecial"));

        a.findViewById(R.id.layout_share).performClick();
        Intent web = started();
        assertEquals("L9", web.getStringExtra("link_id"));
        SynCookieWebActivity page = Robolectric.buildActivity(SynCookieWebActivity.class, web).setup().get();
        WebView view = page.findViewById(R.id.web_view);
        // The configured url ending in id= plus L9 from the link reply gives the loaded address.
        assertEquals("http://h/pkg?id=L9", shadowOf(view).getLastLoadedUrl());
    }
}
