package com.ralsarex.huijia.event;

/**
 * Posted when a car wash order has been placed.
 */
public class SmxcOrderEvent {
}
