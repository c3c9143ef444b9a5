/*
 * Only sets the message layout. No messages are loaded, so the screen shows just what the layout
 * holds.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

/**
 * 我的消息: a title and the empty message list.
 */
public class MyMessageActivity extends HuijiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
    }
}
