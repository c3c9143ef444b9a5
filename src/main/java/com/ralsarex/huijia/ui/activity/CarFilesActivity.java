/*
 * Shows the car id passed as an intent extra, after a label, in a single text view.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

/**
 * 车辆档案 of the car "AUTO_ID".
 */
public class CarFilesActivity extends HuijiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing AUTO_ID extra makes the string concatenation show the label followed by
        // "null".
        setContentView(R.layout.activity_car_files);
        ((TextView) findViewById(R.id.tv_car_files_info))
                .setText("车辆编号: " + getIntent().getStringExtra("AUTO_ID"));
    }
}
