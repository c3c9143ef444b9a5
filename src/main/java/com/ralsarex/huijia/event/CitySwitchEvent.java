package com.ralsarex.huijia.event;

/**
 * Posted when the current city has been switched.
 */
public class CitySwitchEvent {
}
