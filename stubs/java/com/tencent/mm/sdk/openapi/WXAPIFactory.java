// Stand-in for the WeChat SDK's factory (the SDK is not served); not the vendor's code.
// Written from the app's calls only. No payment is ever made: sendReq hands nothing on and
// answers false, so the order stays unpaid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public void registerApp(String id) {
            }

            @Override
            public boolean sendReq(PayReq request) {
                return false;
            }
        };
    }
}
