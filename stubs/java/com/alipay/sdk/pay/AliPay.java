// Stand-in for the app's Alipay payment helper (the Alipay SDK is not served); not the vendor's
// code. Written from the app's calls only. No payment is ever made: pay() reports the order
// unpaid.
package com.alipay.sdk.pay;

import android.app.Activity;

public class AliPay {

    private AlipayMobileResVO alipayMobileResVO;

    private OnAliPayResultListener listener;

    public interface OnAliPayResultListener {

        void onPaySuccess();

        void onPayWaiting();

        void onPayFailed(String reason);
    }

    public static AliPay create(Activity activity) {
        return new AliPay();
    }

    public AliPay setAlipayMobileResVO(AlipayMobileResVO alipayMobileResVO) {
        this.alipayMobileResVO = alipayMobileResVO;
        return this;
    }

    public AliPay setOnAliPayResultListener(OnAliPayResultListener listener) {
        this.listener = listener;
        return this;
    }

    public void pay() {
        if (listener != null) {
            listener.onPayFailed("支付宝支付不可用，订单未支付");
        }
    }
}
