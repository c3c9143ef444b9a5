/*
 * An event that carries an int code; the no-argument constructor leaves code at 0.
 */
package com.ralsarex.huijia.event;

/**
 * Posted when a payment has succeeded; codes 0 and 1 make the profile reload.
 */
public class PaySuccessEvent {

    public int code;

    public PaySuccessEvent() {
    }

    public PaySuccessEvent(int code) {
        this.code = code;
    }
}
