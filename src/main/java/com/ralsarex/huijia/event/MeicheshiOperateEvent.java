/*
 * Carries only a public int code, set in the constructor and left mutable.
 */
package com.ralsarex.huijia.event;

/**
 * Posted when the worker (meicheshi) operation on an order has been completed.
 */
public class MeicheshiOperateEvent {

    public int code;

    public MeicheshiOperateEvent(int code) {
        this.code = code;
    }
}
