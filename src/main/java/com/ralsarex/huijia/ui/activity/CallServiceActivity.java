/*
 * Shows the number passed in the intent and, on a button tap, opens the dialer with that number.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

/**
 * Offers to dial "service_number".
 */
public class CallServiceActivity extends HuijiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_service);
        // final so that the click listener can read it.
        final String number = getIntent().getStringExtra("service_number");
        ((TextView) findViewById(R.id.tv_service_number)).setText(number);
        findViewById(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer, so the user still confirms the call and no
                // call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
            }
        });
    }
}
