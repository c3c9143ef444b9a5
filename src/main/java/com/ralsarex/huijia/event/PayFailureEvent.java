/*
 * Carries a public int code and a message, both mutable; nothing stops the message from being
 * null.
 */
package com.ralsarex.huijia.event;

/**
 * Posted when a payment has failed, with the reason.
 */
public class PayFailureEvent {

    public int code;
    public String message;

    public PayFailureEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
