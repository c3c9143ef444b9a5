package com.ralsarex.huijia.event;

/**
 * Posted when an order has been operated on for the worker (meicheshi).
 */
public class MeicheshiOperateEvent {

    public int code;

    public MeicheshiOperateEvent(int code) {
        this.code = code;
    }
}
