package com.ralsarex.huijia.helper;

import android.content.Context;
import android.content.Intent;

import com.ralsarex.smxc.ui.activity.LoginActivity;

public class LocationUtils {

    public static void startLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
