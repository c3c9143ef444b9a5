/*
 * Write-only request body: there are setters and no getters, because Gson serializes the private
 * fields directly. By default Gson leaves out any field that was never set.
 */
package com.ralsarex.huijia.bean.pay;

/**
 * Request body of a third-party payment: the order and the chosen pay code.
 */
public class ThirdPartyPayVO {

    private String orderId;
    private String payCode;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }
}
