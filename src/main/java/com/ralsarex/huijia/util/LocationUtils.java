package com.ralsarex.huijia.util;

import android.app.Activity;
import android.content.Intent;

import com.ralsarex.huijia.ui.activity.SynCookieWebActivity;

public class LocationUtils {

    public static void openWebPage(Activity activity, String url) {
        Intent intent = new Intent(activity, SynCookieWebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
