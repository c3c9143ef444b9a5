/*
 * Read-only Gson bean. Every value is a string, the timestamp included, so each one can go into
 * the WeChat request without conversion.
 */
package com.ralsarex.huijia.bean.pay;

/**
 * WeChat pay parameters for PayReq, signed by the server (so they are used unchanged).
 */
public class WeiXinAppResponseVO {

    private String appId;
    private String partnerId;
    private String noncestr;
    private String prepayId;
    /**
     * package is a Java keyword, so the field is named wxPackage, and the JSON key must also be
     * wxPackage for Gson to fill it.
     */
    private String wxPackage;
    private String sign;
    private String timestamp;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getWxPackage() {
        return wxPackage;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
