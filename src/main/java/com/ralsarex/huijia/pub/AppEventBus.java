/*
 * Hands out the default EventBus, the same instance that EventBus.getDefault() returns anywhere
 * else in the app.
 */
package com.ralsarex.huijia.pub;

import org.greenrobot.eventbus.EventBus;

public class AppEventBus {

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
