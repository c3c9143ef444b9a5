package com.ralsarex.huijia.event;

/**
 * Posted when the password has been changed.
 */
public class ChangePasswordEvent {
}
