/*
 * Loads the user's cars once on create and appends one row per car with its plate, brand and
 * colour. In choose mode each row gets a click listener that posts a CodeEvent carrying code 2002
 * and that car on the default bus, then finishes. Otherwise the rows have no listener and the list
 * is for viewing only.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.smxc.bean.UserAutoVO;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The user's cars, one row each. Opened with "name" true (to choose a car), a tap posts the car
 * with code 2002 and closes.
 */
public class MyCarActivity extends HuijiaActivity {

    /**
     * Kept in a field so that the callback can append rows after onCreate has returned.
     */
    private LinearLayout carList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car);
        carList = (LinearLayout) findViewById(R.id.ll_my_car_list);
        // The boolean extra "name" turns on choose mode; without it, no row reacts to taps.
        final boolean choose = getIntent().getBooleanExtra("name", false);
        ApiClient.getInstance().getService().getUserCars().enqueue(
                new ApiCallback<ArrayList<UserAutoVO>>(this) {
                    @Override
                    public void onSuccess(ArrayList<UserAutoVO> cars) {
                        if (cars == null) {
                            return;
                        }
                        // car is final so that each row's listener posts its own car, not the last
                        // one in the loop.
                        for (final UserAutoVO car : cars) {
                            TextView row = new TextView(MyCarActivity.this);
                            row.setPadding(0, 16, 0, 16);
                            // The three values are joined with spaces, and a null field prints as
                            // "null".
                            row.setText(car.getAutoTag() + " " + car.getBrand() + " " + car.getColor());
                            if (choose) {
                                row.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Subscribers tell this result apart by code 2002 and read
                                        // the chosen car from the event.
                                        EventBus.getDefault().post(new CodeEvent(2002, car));
                                        finish();
                                    }
                                });
                            }
                            carList.addView(row);
                        }
                    }
                });
    }
}
