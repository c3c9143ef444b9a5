package com.ralsarex.huijia.util;

import android.content.Context;

import com.ralsarex.smxc.ui.activity.ProductActivity;

public class NavigationUtils {

    /**
     * PAGE_PREFIX + a catalog code names that catalog's product screen.
     */
    public static final String PAGE_PREFIX = "page://";

    public static Class<?> resolveClass(Context context, String name) throws ClassNotFoundException {
        if (name.startsWith(PAGE_PREFIX)) {
            return ProductActivity.class;
        }
        return Class.forName(name);
    }
}
