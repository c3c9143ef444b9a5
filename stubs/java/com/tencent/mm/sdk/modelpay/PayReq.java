// Stand-in for the WeChat SDK's payment request (the SDK is not served); not the vendor's code.
// Written from the app's calls only: it carries the values the app sets.
package com.tencent.mm.sdk.modelpay;

/**
 * Unlike WeChat's PayReq, no checkArgs validates the fields.
 */
public class PayReq {

    public String appId;

    public String partnerId;

    public String prepayId;

    public String nonceStr;

    public String timeStamp;

    public String packageValue;

    public String sign;
}
