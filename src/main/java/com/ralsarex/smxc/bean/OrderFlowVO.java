/*
 * Read-only bean for one flow step; orderFlowTime is kept as text and is not parsed into a date.
 */
package com.ralsarex.smxc.bean;

/**
 * One step of an order's flow: status is its code, orderStatus its display text.
 */
public class OrderFlowVO {

    private String status;
    private String orderStatus;
    private String orderFlowTime;

    public String getStatus() {
        return status;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderFlowTime() {
        return orderFlowTime;
    }
}
