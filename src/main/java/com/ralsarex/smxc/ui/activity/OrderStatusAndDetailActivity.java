/*
 * Hosts the order status and detail fragment for the order id in the launching intent, and closes
 * at once when that id is null or empty. The order status extra defaults to 0 and is stored but
 * not passed on.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.smxc.ui.fragment.OrderStatusAndDetailFragment;

public class OrderStatusAndDetailActivity extends HuijiaActivity {

    private OrderStatusAndDetailFragment orderFragment = new OrderStatusAndDetailFragment();

    /** 订单号 */
    private String orderId;

    /** 订单状态 */
    private int orderStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order fragment is added anew below, so a saved one is not restored over it.
        super.onCreate(null);
        setContentView(R.layout.activity_empty_container);
        orderId = getIntent().getStringExtra("order_id");
        orderStatus = getIntent().getIntExtra("order_status", 0);
        if (TextUtils.isEmpty(orderId)) {
            finish();
        } else {
            orderFragment.setOrderId(orderId);
            // The fragment gets its order id before the transaction commits.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, orderFragment).commit();
        }
    }

}
