/*
 * Shows the order-placed layout and nothing else.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

/**
 * Says that the order has been placed.
 */
public class SmxcSubmitSuccessActivity extends HuijiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smxc_submit_success);
    }
}
