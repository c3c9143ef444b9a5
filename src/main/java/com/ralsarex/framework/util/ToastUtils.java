/*
 * Shows a short toast on the application context, so it needs no activity and holds on to none.
 */
package com.ralsarex.framework.util;

import android.widget.Toast;

import com.ralsarex.huijia.HuijiaApplication;

public class ToastUtils {

    public static void show(String message) {
        Toast.makeText(HuijiaApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
