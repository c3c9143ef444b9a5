// Stand-in for the WeChat SDK's API handle (the SDK is not served); not the vendor's code.
// Written from the app's calls only.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    /**
     * Returns nothing, unlike WeChat's boolean registerApp.
     */
    void registerApp(String appId);

    /**
     * Returns whether the request was handed to WeChat.
     */
    boolean sendReq(PayReq request);
}
