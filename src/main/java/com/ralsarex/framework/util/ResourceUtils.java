/*
 * Loads a drawable through the application context with its bounds already set.
 * setCompoundDrawables draws nothing for a drawable whose bounds are empty.
 */
package com.ralsarex.framework.util;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.ralsarex.huijia.HuijiaApplication;

public class ResourceUtils {

    /**
     * The drawable comes back with its bounds set to its intrinsic size, ready for
     * setCompoundDrawables.
     */
    public static Drawable getDrawable(int resId) {
        Drawable drawable = ContextCompat.getDrawable(HuijiaApplication.getInstance(), resId);
        // A null drawable is returned as it is.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
