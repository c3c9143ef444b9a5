/*
 * Checks the order submit screen against scripted replies. Before each test it signs in and sets
 * up one car, no card coupons, one appointment slot and a saved address. start builds the screen
 * with or without a product and keeps its controller so closeScreens can destroy it after the
 * test. requested gathers recorded requests into one string for substring checks, and
 * submitAndWaitFor clicks submit and waits until a given screen is started. The tests cover a
 * zero-amount order that saves the address, creates the order and pays it, a paid order carrying
 * only the chosen card, and a signed-out start.
 */
package com.ralsarex.smxc.ui.activity;

import static com.ralsarex.smxc.ui.activity.ScreenTests.respond;
import static com.ralsarex.smxc.ui.activity.ScreenTests.signIn;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralsarex.framework.util.DateUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.SmxcOrderEvent;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.bean.RedPacketVO;
import com.ralsarex.smxc.bean.UserAutoVO;
import com.ralsarex.smxc.bean.WashCalcCardVO;
import com.ralsarex.stub.BackendStub;
import com.ralsarex.stub.Wait;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderSubmitActivityTest {

  private final BackendStub server = BackendStub.shared();

  private final Gson gson = new Gson();
  /**
   * Requests as one growing string. Tests reset it when only later requests should count.
   */
  private String requests = "";
  /**
   * Incremented by onEvent only while this test is registered on the default EventBus.
   */
  public int orderEvents;
  private final List<ActivityController<OrderSubmitActivity>> screens = new ArrayList<>();

  @Subscribe
  public void onEvent(SmxcOrderEvent event) {
    orderEvents++;
  }

  @Before
  public void setUp() {
    signIn();
    respond("v/user/cars", "[{autoId:'a1',autoTag:'苏H12345'}]");
    respond("v/market/new/cicCardCouponForPay", "{count:0}");
    // One slot from 08:00 to 18:00 with 40 minutes of service. The first time shown is expected to
    // be tomorrow 08:00-08:40.
    respond("a/AppointmentTimeWithCatalog", "[{serviceMin:40,startTime:'08:00',endTime:'18:00',isAppointmentToday:0}]");
    respond("v/user/address", "{addressId:'ad1'}");
  }

  private Activity start(boolean withProduct) {
    Intent intent = new Intent();
    if (withProduct) {
      // Without this extra the screen has no product, which the second test uses for its empty
      // screen.
      intent.putExtra("product_vo", gson.fromJson("{productId:'p1',categoryId:'c1',salePrice:30,count:1}", ProductVO.class));
    }
    ActivityController<OrderSubmitActivity> screen = Robolectric.buildActivity(OrderSubmitActivity.class, intent).setup();
    screens.add(screen);
    return screen.get();
  }

  /**
   * A screen left alive stays on the event bus after the test: other test classes' CodeEvent 1002
   * would make it ask for the cars again, and its replies would reach the next tests.
   */
  @After
  public void closeScreens() {
    for (ActivityController<OrderSubmitActivity> screen : screens) {
      screen.destroy();
    }
  }

  private String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private boolean requested(String part) {
    // The string form of each batch of taken requests is appended, so checks match its formatting,
    // such as "/v/payForZero {orderId=o1}".
    requests += server.takeRequests();
    return requests.contains(part);
  }

  private Intent submitAndWaitFor(final Activity a, Class<?> screen) {
    a.findViewById(R.id.btn_submit).performClick();
    Wait.until(() -> {
      // Peeks so that another screen started first is not consumed. Once the expected screen is
      // next, getNextStartedActivity pops and returns it.
      Intent next = shadowOf(a).peekNextStartedActivity();
      return next != null && next.getComponent().getClassName().equals(screen.getName());
    });
    return shadowOf(a).getNextStartedActivity();
  }

  @Test
  public void freeOrderIsSavedCreatedAndPaid() {
    // finalAmount 0 makes this a free order: the button reads the publish text and submit ends on
    // the success screen after payForZero.
    respond("v/order/useDeduction", "{finalAmount:0}");
    respond("v/new/orders", "{orderId:'o1'}");
    respond("v/payForZero", "{}");
    EventBus.getDefault().register(this);
    final Activity a = start(true);
    Calendar tomorrow = Calendar.getInstance();
    tomorrow.add(Calendar.DATE, 1);
    final String time = DateUtils.formatDisplayDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH),
        tomorrow.get(Calendar.DATE)) + " 08:00-08:40";
    // Car, button text and the derived time must all be shown before submitting.
    Wait.until(() -> text(a, R.id.tv_car_no).equals("苏H12345") && text(a, R.id.btn_submit).equals("发布订单")
        && text(a, R.id.tv_appoint_time).equals(time));
    submitAndWaitFor(a, SmxcSubmitSuccessActivity.class);
    Wait.until(() -> requested("/v/payForZero {orderId=o1}"));
    assertTrue(requests, requests.contains("POST /v/user/address"));
    assertTrue(requests, requests.contains("\"addressId\":\"ad1\""));
    assertTrue(requests, requests.contains("\"autoId\":\"a1\""));
    assertTrue(requests, requests.contains("\"source\":\"android-6.0.0\""));
    // The address is saved before the order is created.
    assertTrue(requests.indexOf("/v/user/address") < requests.indexOf("/v/new/orders"));
    // Exactly one SmxcOrderEvent is posted per free order.
    assertEquals(1, orderEvents);
    assertTrue(a.isFinishing());
    EventBus.getDefault().unregister(this);
  }

  @Test
  public void paidOrderCarriesOnlyTheChosenCard() {
    respond("v/user/cars", "[]");
    Activity empty = start(false);
    empty.findViewById(R.id.btn_submit).performClick();
    // With no cars, submit stops at a toast asking for a car.
    assertEquals("请先选择车辆", ShadowToast.getTextOfLatestToast());
    // CodeEvent 2002 with a car fills the car in, so the next submit gets past the car check and
    // shows a different toast.
    EventBus.getDefault().post(new CodeEvent(2002, gson.fromJson("{autoId:'a2'}", UserAutoVO.class)));
    Wait.settle(50);
    empty.findViewById(R.id.btn_submit).performClick();
    assertEquals("系统繁忙，请重试！", ShadowToast.getTextOfLatestToast());
    // Without a product the time and coupon rows still open their pickers.
    Wait.settle(20);
    empty.findViewById(R.id.layout_appoint_time).performClick();
    assertEquals(OrderAppointTimeActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
    Wait.settle(20);
    empty.findViewById(R.id.layout_coupon).performClick();
    assertEquals(DeductionCouponAndCardActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());

    // A paid order: finalAmount and payAmount are both 50.
    respond("v/order/useDeduction", "{finalAmount:50,payAmount:50}");
    final Activity a = start(true);
    EventBus.getDefault().post(new CodeEvent(2002, gson.fromJson("{autoId:'a2'}", UserAutoVO.class)));
    Wait.until(() -> requested("useDeduction"));
    a.findViewById(R.id.layout_coupon).performClick();
    Intent picker = shadowOf(a).getNextStartedActivity();
    assertEquals(DeductionCouponAndCardActivity.class.getName(), picker.getComponent().getClassName());
    requests = "";
    // The picker returns both a card and a coupon. The next recalculation carries only cardId k1
    // and the total reads 50.00.
    shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent()
        .putExtra("select_card", gson.fromJson("{cardId:'k1',discount:10}", WashCalcCardVO.class))
        .putExtra("select_coupon", gson.fromJson("{redPacketId:'r1'}", RedPacketVO.class)));
    Wait.until(() -> requested("useDeduction") && text(a, R.id.tv_total_price).equals("50.00"));
    assertTrue(requests, requests.contains("cardId=k1") && !requests.contains("couponId=r1"));
    Wait.settle(50);

    Intent pay = submitAndWaitFor(a, SmxcPayActivity.class);
    String order = gson.toJson(pay.getSerializableExtra("order_request_info"));
    // The order passed to the pay screen keeps the card, has no couponId and uses the saved
    // address.
    assertTrue(order, order.contains("\"cardId\":\"k1\"") && !order.contains("couponId"));
    assertTrue(order, order.contains("\"addressId\":\"ad1\""));
    assertTrue(gson.toJson(pay.getSerializableExtra("order_deduction_info")).contains("\"finalAmount\":50"));
  }

  @Test
  public void signedOutOpensLogin() {
    // With no user, starting the screen opens login and finishes itself.
    HuijiaApplication.getInstance().setUser((User) null);
    Activity a = start(true);
    assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    assertTrue(a.isFinishing());
  }
}
