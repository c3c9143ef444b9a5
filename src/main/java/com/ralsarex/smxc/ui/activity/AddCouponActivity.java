/*
 * Sends the typed code to convertRedPackets. Only when that succeeds does it announce the change
 * and close; otherwise the screen stays open for another try.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.event.CouponEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加优惠券: converts a code into coupons.
 */
public class AddCouponActivity extends HuijiaActivity {

    private EditText et_coupon_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_coupon);
        setTitle("添加优惠券");
        et_coupon_code = (EditText) findViewById(R.id.et_coupon_code);
        findViewById(R.id.btn_convert_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces at both ends are dropped before sending. An empty code is still sent,
                // since nothing here checks it.
                convertCoupon(et_coupon_code.getText().toString().trim());
            }
        });
    }

    private void convertCoupon(String code) {
        // Only onSuccess is overridden, so finish() runs on a successful conversion alone.
        ApiClient.getInstance().getService().convertRedPackets(code)
                .enqueue(new ApiCallback<JsonObject>(this) {
                    @Override
                    public void onSuccess(JsonObject data) {
                        // Code 1 makes the coupon lists reload.
                        EventBus.getDefault().post(new CouponEvent(1));
                        // The event is posted first and the screen closes after it.
                        finish();
                    }
                });
    }
}
