/*
 * Static helper that looks up a view by id inside a given parent view.
 */
package com.ralsarex.huijia.util;

import android.view.View;

public class ViewUtils {

    public static View findView(View parent, int id) {
        return parent.findViewById(id);
    }
}
