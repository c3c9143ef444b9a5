/*
 * Carries a public, mutable int code, set by the constructor.
 */
package com.ralsarex.huijia.event;

/**
 * Picks the order list: code 1 service orders, 2 rescue orders.
 */
public class OrderEvent {

    public int code;

    public OrderEvent(int code) {
        this.code = code;
    }
}
