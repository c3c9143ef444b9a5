/*
 * Starts app screens: login, a web page that receives its address as the "url" extra, and a lookup
 * from a target name to an activity class.
 */
package com.ralsarex.huijia.util;

import android.content.Context;
import android.content.Intent;

import com.ralsarex.huijia.ui.activity.SynCookieWebActivity;
import com.ralsarex.smxc.ui.activity.LoginActivity;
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

    public static void startLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void openWebPage(Context context, String url) {
        Intent intent = new Intent(context, SynCookieWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
