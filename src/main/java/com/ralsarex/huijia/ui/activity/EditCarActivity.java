/*
 * On save, reads three text fields into an AddUserAutoVO and enqueues addUserCar. The event is
 * posted and the screen closed only from onSuccess. Any other outcome of the request leaves the
 * form open with what was typed.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.event.EditCarEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.smxc.bean.AddUserAutoVO;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds a car ("type" "add"): plate, brand and colour go to the server, then EditCarEvent tells the
 * profile to reload and the screen closes.
 */
public class EditCarActivity extends HuijiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_car);
        // The "add" type changes only the title. Any other or missing type keeps the layout's
        // title, and saving still calls addUserCar.
        if ("add".equals(getIntent().getStringExtra("type"))) {
            ((TextView) findViewById(R.id.tv_edit_car_title)).setText("添加车辆");
        }
        // final so that the click listener reads the fields' current text at the moment of the
        // tap.
        final EditText plate = (EditText) findViewById(R.id.et_car_plate);
        final EditText brand = (EditText) findViewById(R.id.et_car_brand);
        final EditText color = (EditText) findViewById(R.id.et_car_color);
        findViewById(R.id.btn_save_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddUserAutoVO auto = new AddUserAutoVO();
                // The values are trimmed but not checked, so an empty field is sent as an empty
                // string.
                auto.setAutoTag(plate.getText().toString().trim());
                auto.setBrand(brand.getText().toString().trim());
                auto.setColor(color.getText().toString().trim());
                ApiClient.getInstance().getService().addUserCar(auto).enqueue(
                        new ApiCallback<Empty>(EditCarActivity.this) {
                            @Override
                            public void onSuccess(Empty empty) {
                                // EditCarEvent goes out on the default bus, so any registered
                                // HuijiaActivity or HuijiaFragment that subscribes to it can
                                // reload before this screen is gone.
                                EventBus.getDefault().post(new EditCarEvent());
                                finish();
                            }
                        });
            }
        });
    }
}
