/*
 * Serializable order request built field by field through setters; autoId is the only field that
 * can be read back.
 */
package com.ralsarex.smxc.bean;

import java.io.Serializable;

/**
 * Request to create a car wash order.
 */
public class CreateOrderRequestVO implements Serializable {

    /**
     * Every String starts null and count starts 0 until set, so an unset coupon, card or remark
     * stays null in the request.
     */
    private String appointTime;
    private String couponId;
    private String cardId;
    private String remark;
    private String autoId;
    private String addressId;
    private String source;
    private String productId;
    private String productCatalog;
    private int count;

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAutoId() {
        return autoId;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductCatalog(String productCatalog) {
        this.productCatalog = productCatalog;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
