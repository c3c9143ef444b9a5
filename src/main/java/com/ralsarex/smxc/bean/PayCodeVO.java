/*
 * Read-only bean pairing a payment code with its display name.
 */
package com.ralsarex.smxc.bean;

/**
 * A pay way of an order: the code that picks it ("8003" Alipay, "1202" WeChat) and its name.
 */
public class PayCodeVO {

    private String payCode;
    private String payName;

    public String getPayCode() {
        return payCode;
    }

    public String getPayName() {
        return payName;
    }
}
