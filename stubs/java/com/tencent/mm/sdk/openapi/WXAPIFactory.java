// Stand-in for the WeChat SDK's factory (the SDK is not served); not the vendor's code.
// Written from the app's calls only. No payment is ever made: sendReq hands nothing on and
// answers false, and WeChat's answer, which reaches the app as a PayFailureEvent, says unpaid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.ralsarex.huijia.event.PayFailureEvent;
import com.ralsarex.huijia.pub.AppEventBus;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public void registerApp(String id) {
            }

            @Override
            public boolean sendReq(PayReq request) {
                AppEventBus.getDefault().post(new PayFailureEvent(-1, "微信支付不可用，订单未支付"));
                return false;
            }
        };
    }
}
