/*
 * Logs a debug message under one fixed tag; String.valueOf turns a null message into the text
 * "null".
 */
package com.ralsarex.framework.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "huijia";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
