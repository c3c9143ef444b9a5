/*
 * Pays in two phases. Until createOrder answers there is no order id, and only the deduction
 * amount shows. onOrderCreated then stores the id and starts eight loads, whose replies arrive in
 * any order through the view methods. pay() reads orderId and payAmount; showPayAmount may have
 * replaced the latter with the server's figure. The three presenters share this one view.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.MoneyUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.bean.pay.ThirdPartyPayVO;
import com.ralsarex.huijia.event.PayFailureEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.event.SmxcOrderEvent;
import com.ralsarex.huijia.pub.AppEventBus;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.smxc.bean.CreateOrderRequestVO;
import com.ralsarex.smxc.bean.DeductionResultVO;
import com.ralsarex.smxc.bean.DeductionTypeVO;
import com.ralsarex.smxc.bean.PayCodeVO;
import com.ralsarex.smxc.bean.RedPacketPayVO;
import com.ralsarex.smxc.bean.SmxcCreateOrderResponseVO;
import com.ralsarex.smxc.bean.WashCalcCardPayVO;
import com.ralsarex.smxc.bean.WcwMemberOrderVO;
import com.ralsarex.smxc.ui.order.AccountPayPresenter;
import com.ralsarex.smxc.ui.order.PaymentPresenter;
import com.ralsarex.smxc.ui.order.SimplePayPresenter2;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * Pays for an order. It first creates the order sent as "order_request_info" (its amount until the
 * server's comes is the one of "order_deduction_info"), then shows the order and its pay options,
 * and pays by balance, by Alipay or WeChat, or, for a zero amount, without payment. A
 * PaySuccessEvent opens SmxcSubmitSuccessActivity; a PayFailureEvent's reason is shown.
 */
public class SmxcPayActivity extends HuijiaActivity implements PaymentPresenter.PaymentView,
        AccountPayPresenter.AccountPayView, SimplePayPresenter2.SimplePayView {

    final PaymentPresenter paymentPresenter = new PaymentPresenter();
    final AccountPayPresenter accountPayPresenter = new AccountPayPresenter();
    final SimplePayPresenter2 simplePayPresenter = new SimplePayPresenter2();

    private TextView tv_order_detail;
    private TextView tv_pay_amount;
    private TextView tv_balance;
    private TextView tv_deduction_types;
    private TextView tv_red_packet_pay;
    private TextView tv_wash_card_pay;
    private TextView tv_vip_order;
    private RadioGroup rg_pay_way;
    private EditText et_password;
    private Button btn_pay;
    private TextView tv_pay_message;

    /**
     * Null until createOrder answers. Every load and payment after that sends it.
     */
    private String orderId;
    /**
     * Starts as the deduction's final amount and is replaced by showPayAmount. pay() treats
     * exactly 0 as an order that needs no payment.
     */
    private double payAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smxc_pay);
        tv_order_detail = (TextView) findViewById(R.id.tv_order_detail);
        tv_pay_amount = (TextView) findViewById(R.id.tv_pay_amount);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        tv_deduction_types = (TextView) findViewById(R.id.tv_deduction_types);
        tv_red_packet_pay = (TextView) findViewById(R.id.tv_red_packet_pay);
        tv_wash_card_pay = (TextView) findViewById(R.id.tv_wash_card_pay);
        tv_vip_order = (TextView) findViewById(R.id.tv_vip_order);
        rg_pay_way = (RadioGroup) findViewById(R.id.rg_pay_way);
        et_password = (EditText) findViewById(R.id.et_password);
        btn_pay = (Button) findViewById(R.id.btn_pay);
        tv_pay_message = (TextView) findViewById(R.id.tv_pay_message);
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });

        // Attached before the createOrder request, so no later reply reaches a presenter without
        // its view.
        paymentPresenter.attachView(this);
        accountPayPresenter.attachView(this);
        simplePayPresenter.attachView(this);

        DeductionResultVO deduction = (DeductionResultVO) getIntent().getSerializableExtra("order_deduction_info");
        // Shown at once, so the screen has an amount while the order is still being created.
        payAmount = deduction.getFinalAmount();
        tv_pay_amount.setText("应付金额：¥" + MoneyUtils.formatMoney(payAmount));

        CreateOrderRequestVO orderRequest = (CreateOrderRequestVO) getIntent().getSerializableExtra("order_request_info");
        ApiClient.getInstance().getService().createOrder(orderRequest)
                .enqueue(new ApiCallback<SmxcCreateOrderResponseVO>(this) {
                    @Override
                    public void onSuccess(SmxcCreateOrderResponseVO o) {
                        // A null reply leaves orderId unset, and nothing further is loaded.
                        if (o != null) {
                            onOrderCreated(o.getOrderId());
                        }
                    }
                });
    }

    private void onOrderCreated(String orderId) {
        this.orderId = orderId;
        // The new order is announced on AppEventBus right after creation, before any payment.
        AppEventBus.getDefault().post(new SmxcOrderEvent());
        // Paying becomes possible only from here on, when there is an order id for pay() to send.
        btn_pay.setEnabled(true);
        // Eight requests go out together. Each reply lands in its own view method in any order,
        // and loadPayAmount's reply may change payAmount.
        paymentPresenter.loadOrderDetail(orderId);
        paymentPresenter.loadUser();
        paymentPresenter.loadPayCodes(orderId);
        paymentPresenter.loadDeductionTypes(orderId);
        paymentPresenter.loadRedPacketPay(orderId);
        paymentPresenter.loadWashCalcCardPay(orderId);
        paymentPresenter.loadPayAmount(orderId, null, null);
        simplePayPresenter.loadVipOrder(orderId);
    }

    private void pay() {
        tv_pay_message.setText("");
        // Checked first: a zero amount is settled without payment, whatever pay way is selected.
        if (payAmount == 0) {
            paymentPresenter.payZeroOrder(orderId);
        } else if (rg_pay_way.getCheckedRadioButtonId() == R.id.rb_balance) {
            // The balance branch sends the typed password untrimmed.
            accountPayPresenter.payByAccount(orderId, et_password.getText().toString());
        } else {
            // Other ways use the pay code that showPayCodes stored as the checked button's tag.
            String code = (String) findViewById(rg_pay_way.getCheckedRadioButtonId()).getTag();
            ThirdPartyPayVO vo = new ThirdPartyPayVO();
            vo.setOrderId(orderId);
            vo.setPayCode(code);
            paymentPresenter.payByThirdParty(code, vo);
        }
    }

    @Override
    public void showOrderDetail(SmxcOrderDetailVO smxcOrderDetailVO) {
        if (smxcOrderDetailVO != null) {
            tv_order_detail.setText(smxcOrderDetailVO.getProductName() + " x" + smxcOrderDetailVO.getCount());
        }
    }

    @Override
    public void showUser(UserVO userVO) {
        if (userVO != null) {
            tv_balance.setText("账户余额：¥" + MoneyUtils.formatMoney(userVO.getCoin()));
        }
    }

    @Override
    public void showRedPacketPay(RedPacketPayVO o) {
        // Only the reply's arrival is shown. Its contents, like those of the wash card and VIP
        // replies, are not read.
        tv_red_packet_pay.setText("可用红包支付");
    }

    @Override
    public void showWashCalcCardPay(WashCalcCardPayVO o) {
        tv_wash_card_pay.setText("可用计次卡支付");
    }

    @Override
    public void showError(String error) {
        // Presenter errors and pay failures share this one message line, which pay() clears on
        // each try.
        tv_pay_message.setText(error);
    }

    /**
     * The balance stays the first pay way; the server's follow it. payByThirdParty switches on the
     * code, so a pay way without one is left out.
     */
    @Override
    public void showPayCodes(ArrayList<PayCodeVO> payCodes) {
        // Removes every button after the first, so reloaded codes replace the old ones. With the
        // balance and two codes, removeViews(1, 2) leaves only the balance.
        rg_pay_way.removeViews(1, rg_pay_way.getChildCount() - 1);
        if (payCodes != null) {
            for (PayCodeVO payCode : payCodes) {
                if (payCode.getPayCode() != null) {
                    RadioButton button = new RadioButton(this);
                    // A fresh id lets the RadioGroup check the button, and lets pay() find it by
                    // the checked id.
                    button.setId(View.generateViewId());
                    button.setTag(payCode.getPayCode());
                    button.setText(payCode.getPayName());
                    rg_pay_way.addView(button);
                }
            }
        }
    }

    @Override
    public void showDeductionTypes(ArrayList<DeductionTypeVO> o) {
        // Example: three types read "3种抵扣可用"; an empty list reads "无可用抵扣".
        tv_deduction_types.setText(CollectionUtils.isEmpty(o) ? "无可用抵扣" : o.size() + "种抵扣可用");
    }

    @Override
    public void showPayAmount(int payAmount) {
        // The server's amount overrides the starting one, and pay() compares this value with 0.
        this.payAmount = payAmount;
        tv_pay_amount.setText("应付金额：¥" + MoneyUtils.formatMoney(payAmount));
    }

    @Override
    public void onAccountPaid() {
        // Balance payment ends through the same PaySuccessEvent as the other ways, so onPaySuccess
        // handles all of them.
        AppEventBus.getDefault().post(new PaySuccessEvent());
    }

    @Override
    public void updateVipOrder(WcwMemberOrderVO o) {
        tv_vip_order.setText("含会员订单");
    }

    @Subscribe
    public void onPaySuccess(PaySuccessEvent event) {
        launchActivity(SmxcSubmitSuccessActivity.class);
        // Finishes after opening the success screen, so back does not return to a paid order.
        finish();
    }

    @Subscribe
    public void onPayFailure(PayFailureEvent event) {
        // The failure reason replaces the message line. The order and its id stay, so the user can
        // try paying again.
        tv_pay_message.setText(event.message);
    }

    @Override
    protected void onDestroy() {
        // Detaches the three presenters attached in onCreate.
        paymentPresenter.detachView();
        accountPayPresenter.detachView();
        simplePayPresenter.detachView();
        super.onDestroy();
    }
}
