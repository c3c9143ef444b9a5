/*
 * Carries one public int code, set by the constructor.
 */
package com.ralsarex.huijia.event;

/**
 * Coupon event; code 1 makes the coupon lists reload.
 */
public class CouponEvent {

    public int code;

    public CouponEvent(int code) {
        this.code = code;
    }
}
