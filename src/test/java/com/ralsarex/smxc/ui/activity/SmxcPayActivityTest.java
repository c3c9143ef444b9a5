/*
 * Exercises the pay screen against queued replies. Opening it with an order request and a
 * deduction creates the order, then loads its detail, balance, pay ways, amount, deductions,
 * coupons, cards and member order in separate calls. Every test must call open first, because
 * tearDown destroys the controller that open sets. Payments are made by checking a radio child and
 * clicking pay. The outcome is read from the message view, from whether the screen finishes, or
 * from the request the stub recorded. Lookups search all requests taken so far through the seen
 * list.
 */
package com.ralsarex.smxc.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.pay.ThirdPartyPayVO;
import com.ralsarex.smxc.bean.CreateOrderRequestVO;
import com.ralsarex.smxc.bean.DeductionResultVO;
import com.ralsarex.stub.BackendStub;
import com.ralsarex.stub.Wait;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SmxcPayActivityTest {

    private static final BackendStub server = BackendStub.shared();
    /**
     * Every request drained from the stub so far. takeRequests hands each request out once, so
     * lookups keep them here to find an earlier one again.
     */
    private final List<BackendStub.Request> seen = new ArrayList<>();
    private ActivityController<SmxcPayActivity> controller;
    private SmxcPayActivity activity;

    @Before
    public void setUp() {
        server.clear();
        // The order id o1 from this reply is what later calls carry, such as the orderId of
        // payForZero.
        server.respond("v/new/orders", "{\"orderId\":\"o1\"}");
        server.respond("v/orders/o1/detail", "{\"productName\":\"精致洗车\",\"count\":2}");
        server.respond("v/user/info", "{\"coin\":128.5}");
        server.respond("v/getNewPayWay", "[{\"payCode\":\"8003\",\"payName\":\"支付宝\"},"
                + "{\"payCode\":\"1202\",\"payName\":\"微信支付\"}]");
        server.respond("v/orders/payAmount", "{\"payAmount\":30}");
        // A deduction list with one empty entry makes the screen report one deduction type.
        server.respond("v/getDeduction", "[{}]");
        server.respond("v/wcwCoupon/forPay62", "{}");
        server.respond("v/cicard/payList", "{}");
        server.respond("v/memberOrder", "{}");
    }

    @After
    public void tearDown() {
        // Relies on open having run; a test that never calls it leaves controller null here.
        controller.destroy();
    }

    private void open(String amount) {
        CreateOrderRequestVO request = new CreateOrderRequestVO();
        request.setProductId("p1");
        DeductionResultVO deduction = new DeductionResultVO();
        // The final amount of 35 is not what gets shown: the displayed amount comes from the
        // payAmount reply, so the tests expect 30.00.
        deduction.setFinalAmount(35);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmxcPayActivity.class)
                .putExtra("order_request_info", request).putExtra("order_deduction_info", deduction);
        controller = Robolectric.buildActivity(SmxcPayActivity.class, intent).setup();
        activity = controller.get();
        // Three children means the reply's two pay ways plus one entry of the screen's own, which
        // stays even when the pay way load fails.
        Wait.until(() -> text(R.id.tv_vip_order).length() > 0 && payWays().getChildCount() == 3
                && text(R.id.tv_pay_amount).endsWith(amount));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private RadioGroup payWays() {
        return (RadioGroup) activity.findViewById(R.id.rg_pay_way);
    }

    private BackendStub.Request request(String path) {
        // Drains new requests into seen first, then returns the earliest recorded request on
        // exactly that path, or null if there is none.
        seen.addAll(server.takeRequests());
        for (BackendStub.Request r : seen) {
            if (r.path.equals(path)) {
                return r;
            }
        }
        return null;
    }

    /** Clicks pay with the pay way at the given index and waits for the screen's answer. */
    private String pay(int index) {
        // Index 0 is the screen's own entry, so 1 and 2 pick the reply's first and second pay
        // ways, codes 8003 and 1202.
        payWays().check(payWays().getChildAt(index).getId());
        activity.findViewById(R.id.btn_pay).performClick();
        // Returns the message as soon as the view holds any text.
        Wait.until(() -> text(R.id.tv_pay_message).length() > 0);
        return text(R.id.tv_pay_message);
    }

    @Test
    public void createsTheOrderShowsItAndPaysByBalance() {
        open("¥30.00");
        // open waits for the pay ways, amount and member order only; these come in their own replies.
        Wait.until(() -> text(R.id.tv_order_detail).length() > 0 && text(R.id.tv_balance).length() > 0
                && text(R.id.tv_deduction_types).length() > 0 && text(R.id.tv_red_packet_pay).length() > 0
                && text(R.id.tv_wash_card_pay).length() > 0);
        assertTrue(request("/v/new/orders").body.contains("\"productId\":\"p1\""));
        assertEquals("精致洗车 x2", text(R.id.tv_order_detail));
        assertTrue(text(R.id.tv_balance).contains("128.50"));
        assertEquals("1种抵扣可用", text(R.id.tv_deduction_types));
        assertEquals("可用红包支付", text(R.id.tv_red_packet_pay));
        assertEquals("可用计次卡支付", text(R.id.tv_wash_card_pay));

        // With the password typed, pay goes to the balance endpoint, which carries the password in
        // its pwd query.
        server.respond("v/payByAccountBanlance", "{}");
        ((EditText) activity.findViewById(R.id.et_password)).setText("123456");
        activity.findViewById(R.id.btn_pay).performClick();
        // A successful payment finishes the screen and starts SmxcSubmitSuccessActivity.
        Wait.until(activity::isFinishing);
        assertEquals("123456", request("/v/payByAccountBanlance").query.get("pwd"));
        assertEquals(SmxcSubmitSuccessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thirdPartyPaymentsAreRefusedByTheStandIns() {
        open("¥30.00");
        // The reply holds parts for both ways, so each payment gets past the reply check and still
        // ends unpaid with that way's own message.
        server.respond("v/pay", "{\"alipayMobileResVO\":{},\"weiXinAppResponseVO\":{\"appId\":\"wx1\"}}");
        assertEquals("支付宝支付不可用，订单未支付", pay(1));
        // The chosen pay code travels in the request body.
        assertTrue(request("/v/pay").body.contains("\"payCode\":\"8003\""));
        assertEquals("微信支付不可用，订单未支付", pay(2));

        // An unknown code starts no SDK and shows nothing.
        seen.clear();
        // Clearing seen and draining the stub lets the lookup below find only the /v/pay sent by
        // this call, not the two sent earlier.
        server.takeRequests();
        // Empties the message view so that the final check shows this call displayed nothing.
        activity.showError("");
        activity.paymentPresenter.payByThirdParty("9999", new ThirdPartyPayVO());
        // The call's progress dialog goes when its reply has been handled.
        Dialog progress = ShadowDialog.getLatestDialog();
        // The dialog is captured before the wait, so the wait watches this call's own progress
        // dialog.
        Wait.until(() -> request("/v/pay") != null && !progress.isShowing());
        assertEquals("", text(R.id.tv_pay_message));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmptyReplyOrOneWithoutTheSdkPartShowsAnError() {
        open("¥30.00");
        server.respond("v/pay", "null");
        // A literal null body and an empty object take different error paths, each with its own
        // message. The empty object gives the same message for both pay ways.
        assertEquals("支付出现问题，请稍候再试", pay(1));
        server.respond("v/pay", "{}");
        assertEquals("支付异常，请稍候再试", pay(1));
        assertEquals("支付异常，请稍候再试", pay(2));
    }

    @Test
    public void aZeroOrderIsPaidWithoutPayment() {
        // A pay amount of 0 shows 0.00, and pay then calls payForZero with the order id, without
        // any pay way.
        server.respond("v/orders/payAmount", "{\"payAmount\":0}");
        server.respond("v/payForZero", "{}");
        open("¥0.00");
        activity.findViewById(R.id.btn_pay).performClick();
        Wait.until(activity::isFinishing);
        assertEquals("o1", request("/v/payForZero").query.get("orderId"));
        assertEquals(SmxcSubmitSuccessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedPayWayListReachesTheScreenAsNull() {
        open("¥30.00");
        // An error reply, then one that cannot be read (retrofit's failure path).
        server.respond("v/getNewPayWay", 500, "{\"code\":\"500\",\"message\":\"服务繁忙\"}");
        // The error reply leaves only the screen's own entry, so the failed list is handled as
        // empty.
        activity.paymentPresenter.loadPayCodes("o1");
        Wait.until(() -> payWays().getChildCount() == 1);
        // A readable one-way reply brings the group back to two children.
        server.respond("v/getNewPayWay", "[{\"payCode\":\"8003\"}]");
        activity.paymentPresenter.loadPayCodes("o1");
        Wait.until(() -> payWays().getChildCount() == 2);
        // An unreadable body is handled like the error reply and again leaves one child.
        server.respond("v/getNewPayWay", "not json");
        activity.paymentPresenter.loadPayCodes("o1");
        Wait.until(() -> payWays().getChildCount() == 1);
    }
}
