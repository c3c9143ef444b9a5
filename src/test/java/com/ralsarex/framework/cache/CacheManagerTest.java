package com.ralsarex.framework.cache;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    @Test
    public void objectsAndStringsAreKeptApart() {
        CacheManager cache = CacheManager.getInstance();
        Object menu = new Object();
        cache.put("menu_version", menu);
        cache.putString("menu_version", "6");
        assertSame(menu, cache.getObject("menu_version"));
        assertEquals("6", cache.getString("menu_version"));
        // clear and remove drop objects only; strings stay in the preferences.
        cache.clear();
        assertNull(cache.getObject("menu_version"));
        assertEquals("6", RuntimeEnvironment.getApplication()
                .getSharedPreferences("cache", Context.MODE_PRIVATE).getString("menu_version", null));
        cache.put("k", "v");
        cache.remove("k");
        assertNull(cache.getObject("k"));
        assertNull(cache.getString("k"));
    }
}
