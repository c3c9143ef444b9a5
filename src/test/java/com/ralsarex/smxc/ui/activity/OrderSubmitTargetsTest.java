/*
 * Exercises the order-flow screens that hand a choice back to their caller (address with map,
 * remark, appointment time, coupon or card), plus the success screen. Each screen is built through
 * Robolectric from an intent. Backend replies are queued with respond before a screen starts, and
 * the requests it sent are read back with takeRequests, so a reply must be set before the call it
 * serves. Screens that load asynchronously are polled with Wait.until. Returned choices are read
 * from the finished activity's shadow.
 */
package com.ralsarex.smxc.ui.activity;

import static com.ralsarex.smxc.ui.activity.ScreenTests.respond;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.google.gson.Gson;
import com.ralsarex.framework.util.DateUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.smxc.bean.PayCicCardCouponVO;
import com.ralsarex.smxc.bean.RedPacketVO;
import com.ralsarex.smxc.bean.WashCalcCardVO;
import com.ralsarex.stub.BackendStub;
import com.ralsarex.stub.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class OrderSubmitTargetsTest {

  private final BackendStub server = BackendStub.shared();

  private final Gson gson = new Gson();

  @Before
  public void clear() {
    // Starts each test with no queued replies and no recorded requests, so takeRequests only
    // reports what this test's screens sent.
    server.clear();
  }

  private Activity start(Class<? extends Activity> screen, Intent intent) {
    // setup() takes the activity through create, start and resume, so its views exist and any load
    // begun in onCreate is already under way when this returns.
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  private Intent result(Activity a) {
    // Asserts RESULT_OK before handing back the intent, so every read of a result also checks that
    // the screen accepted the input rather than cancelling.
    assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    return shadowOf(a).getResultIntent();
  }

  @Test
  public void addressRemarkAndSuccessScreens() {
    // The address screen fills its result from the application's current location, so the codes
    // and coordinates set here are what the returned address must carry.
    HuijiaApplication.getInstance().setLocation(gson.fromJson(
        "{cityCode:'321200',areaCode:'321203',provinceCode:'320000',latitude:32.45,longitude:119.92}", Location.class));
    Activity a = start(AddAddressWithMapActivity.class, new Intent().putExtra("intent_source", 1));
    // Opened with intent_source 1, the map shows exactly one marker.
    assertEquals(1, ((MapView) a.findViewById(R.id.map_view)).getMap().getMapScreenMarkers().size());
    ((TextView) a.findViewById(R.id.et_street)).setText("人民路1号");
    a.findViewById(R.id.btn_confirm).performClick();
    // The returned address is serialized back to JSON so that one substring check covers field
    // order and values: the location fields plus the typed street, and no addressId key at all.
    String address = gson.toJson(result(a).getSerializableExtra("data_object"));
    assertTrue(address, address.contains("\"cityCode\":\"321200\",\"areaCode\":\"321203\",\"provinceCode\":\"320000\","
        + "\"street\":\"人民路1号\",\"latitude\":32.45,\"longitude\":119.92"));
    assertFalse(address.contains("addressId"));

    a = start(RemarkActivity.class, null);
    ((TextView) a.findViewById(R.id.et_remark)).setText("放门口");
    a.findViewById(R.id.btn_confirm).performClick();
    assertEquals("放门口", result(a).getStringExtra("remark"));

    a = start(SmxcSubmitSuccessActivity.class, null);
    ArrayList<View> found = new ArrayList<>();
    // findViewsWithText searches the whole decor view, so a count of 1 means exactly one view
    // shows the success text.
    a.getWindow().getDecorView().findViewsWithText(found, "订单已提交", View.FIND_VIEWS_WITH_TEXT);
    assertEquals(1, found.size());
  }

  @Test
  public void timePickerWithoutSameDayBooking() {
    // With isAppointmentToday 0, the picker hides day 0 and opens on day 1. The range 08:00 to
    // 18:00 in half-hour steps gives 21 start times, 08:00 through 18:00 inclusive.
    respond("a/AppointmentTimeWithCatalog", "[{serviceMin:40,startTime:'08:00',endTime:'18:00',isAppointmentToday:0}]");
    final Activity a = start(OrderAppointTimeActivity.class, new Intent().putExtra("catalog_list", "c1").putExtra("productIds", "p1"));
    final GridView grid = a.findViewById(R.id.gv_time);
    Wait.until(() -> grid.getAdapter().getCount() == 21 && ((RadioButton) a.findViewById(R.id.rb_day_1)).isChecked());
    // The catalog_list extra is sent as catalogId and productIds as productId.
    assertTrue(server.takeRequests().toString().contains("{catalogId=c1, productId=p1}"));
    assertEquals(View.GONE, a.findViewById(R.id.rb_day_0).getVisibility());
    // Position 1 is the second slot, 08:30. With serviceMin 40, it ends at 09:10.
    grid.performItemClick(null, 1, 1);
    a.findViewById(R.id.btn_ok).performClick();
    Wait.settle(20); // lets ButterKnife's click debouncing enable clicks again
    // The expected date is tomorrow. Calendar's zero-based month goes to DateUtils unchanged, so
    // both sides format the same date.
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DATE, 1);
    int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH), d = c.get(Calendar.DATE);
    assertEquals(DateUtils.formatRequestTime(y, m, d, 8, 30), result(a).getStringExtra("request_time"));
    assertEquals(DateUtils.formatDisplayDate(y, m, d) + " 08:30-09:10", result(a).getStringExtra("display_time"));
  }

  @Test
  public void timePickerOpensAtTheServersHalfHourAndSkipsTodayWhenTheDelayPassesMidnight() {
    // Slots start at the server's 08:30 and step by half hours to 23:00, 30 in all. A
    // delayAmountMinute of 1440 pushes the earliest booking a full day ahead, so day 1 is selected
    // even though isAppointmentToday is 1.
    respond("a/AppointmentTimeWithCatalog",
        "[{serviceMin:35,startTime:'08:30',endTime:'23:59',delayAmountMinute:1440,isAppointmentToday:1}]");
    final Activity a = start(OrderAppointTimeActivity.class, new Intent().putExtra("catalog_list", "c1"));
    final GridView grid = a.findViewById(R.id.gv_time);
    Wait.until(() -> grid.getAdapter().getCount() == 30 && ((RadioButton) a.findViewById(R.id.rb_day_1)).isChecked());
    grid.performItemClick(null, 0, 0);
    a.findViewById(R.id.btn_ok).performClick();
    Wait.settle(20);
    // Slot 0 is 08:30 and ends 35 minutes later, at 09:05.
    assertTrue(result(a).getStringExtra("display_time").endsWith(" 08:30-09:05"));
  }

  @Test
  public void couponPickerPreselectsReturnsAndLoadsOnlyWithoutLists() {
    // The red packet's remark has its brackets in reversed order, and the coupon name must show it
    // unchanged.
    PayCicCardCouponVO data = gson.fromJson(
        "{washCalcCardVOs:[{cardId:'k1'},{cardId:'k2'}],redPacketVOList:[{redPacketId:'r1',remark:'满50)减(10'}]}", PayCicCardCouponVO.class);
    // select_card matches the second card by cardId k2, so only that card's box is checked and
    // no-deduction is not.
    Activity a = start(DeductionCouponAndCardActivity.class, new Intent().putExtra("data_coupon_card", data)
        .putExtra("select_card", gson.fromJson("{cardId:'k2'}", WashCalcCardVO.class)));
    ViewGroup cards = a.findViewById(R.id.ll_card_wrapper);
    assertFalse(((CheckBox) cards.getChildAt(0).findViewById(R.id.cb_choose)).isChecked());
    assertTrue(((CheckBox) cards.getChildAt(1).findViewById(R.id.cb_choose)).isChecked());
    assertFalse(((CheckBox) a.findViewById(R.id.cb_no_deduction)).isChecked());
    View coupon = ((ViewGroup) a.findViewById(R.id.ll_coupon_wrapper)).getChildAt(0);
    assertEquals("满50)减(10", ((TextView) coupon.findViewById(R.id.tv_coupon_name)).getText().toString());
    // Picking a coupon finishes the screen at once, and the earlier card choice is not returned
    // with it.
    coupon.performClick();
    assertEquals("r1", ((RedPacketVO) result(a).getSerializableExtra("select_coupon")).getRedPacketId());
    assertNull(result(a).getSerializableExtra("select_card"));
    // Both lists came in the intent, so even after settling no request was made.
    Wait.settle(100);
    assertTrue(server.takeRequests().isEmpty());

    respond("v/market/new/cicCardCouponForPay", "{washCalcCardVOs:[{cardId:'k3'}]}");
    // Without the lists in the intent, the screen fetches them, sending productIds as productId.
    // It starts with no-deduction checked.
    final Activity b = start(DeductionCouponAndCardActivity.class, new Intent().putExtra("productIds", "p1"));
    Wait.until(() -> ((ViewGroup) b.findViewById(R.id.ll_card_wrapper)).getChildCount() == 1);
    assertTrue(server.takeRequests().toString().contains("productId=p1"));
    assertTrue(((CheckBox) b.findViewById(R.id.cb_no_deduction)).isChecked());
    // Choosing no deduction returns neither a coupon nor a card.
    b.findViewById(R.id.layout_no_deduction).performClick();
    Wait.settle(20);
    assertNull(result(b).getSerializableExtra("select_coupon"));
    assertNull(result(b).getSerializableExtra("select_card"));
  }
}
