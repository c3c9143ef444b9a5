/*
 * Gives one shared cache through the synchronized getInstance, created on first use. put,
 * getObject, remove and clear share one in-memory map that is lost when the process ends.
 * getString and putString go to the "cache" preferences file through
 * HuijiaApplication.getInstance(), so they need the application's onCreate to have run.
 */
package com.ralsarex.framework.cache;

import android.content.Context;

import com.ralsarex.huijia.HuijiaApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Objects are kept in memory; strings are kept in SharedPreferences. The two are apart, so an
 * object and a string under the same key do not collide. Null values are accepted.
 */
public class CacheManager {

    private static CacheManager instance;

    /**
     * A HashMap, so a null key is allowed and getObject returns null both for a missing key and
     * for a stored null.
     */
    private final Map<String, Object> objects = new HashMap<>();

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public Object getObject(String key) {
        return objects.get(key);
    }

    public void put(String key, Object value) {
        objects.put(key, value);
    }

    public void remove(String key) {
        objects.remove(key);
    }

    /**
     * Clears the objects.
     */
    public void clear() {
        objects.clear();
    }

    public String getString(String key) {
        return HuijiaApplication.getInstance().getSharedPreferences("cache", Context.MODE_PRIVATE)
                .getString(key, null);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a getString right after sees the new value.
        HuijiaApplication.getInstance().getSharedPreferences("cache", Context.MODE_PRIVATE).edit()
                .putString(key, value).apply();
    }
}
