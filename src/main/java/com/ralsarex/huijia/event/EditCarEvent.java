package com.ralsarex.huijia.event;

/**
 * Posted when a car of the user has been added or changed.
 */
public class EditCarEvent {
}
