package com.ralsarex.huijia.event;

/**
 * Posted when the user information should be reloaded.
 */
public class RefreshUserEvent {
}
