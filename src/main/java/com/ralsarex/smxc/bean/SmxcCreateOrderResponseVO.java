/*
 * Read-only reply bean carrying the new order's id.
 */
package com.ralsarex.smxc.bean;

/**
 * Reply of order creation.
 */
public class SmxcCreateOrderResponseVO {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
