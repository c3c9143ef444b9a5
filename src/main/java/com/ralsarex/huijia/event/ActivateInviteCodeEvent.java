package com.ralsarex.huijia.event;

/**
 * Posted when an invite code has been activated.
 */
public class ActivateInviteCodeEvent {
}
