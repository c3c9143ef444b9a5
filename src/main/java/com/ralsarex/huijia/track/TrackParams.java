/*
 * A String-to-String HashMap whose with() puts a pair and returns itself, so calls chain:
 * create().with("a", "1").with("b", "2").
 */
package com.ralsarex.huijia.track;

import java.util.HashMap;

/**
 * Event parameters for MobclickAgent.onEvent(Context, String, Map).
 */
public class TrackParams extends HashMap<String, String> {

    public static TrackParams create() {
        return new TrackParams();
    }

    /**
     * A repeated key replaces its earlier value.
     */
    public TrackParams with(String key, String value) {
        put(key, value);
        return this;
    }
}
