/*
 * Titles the screen and puts one SmxcCouponTabFragment into R.id.coupon_home_content.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.smxc.ui.fragment.SmxcCouponTabFragment;

/**
 * 我的优惠券: holds the coupon tabs.
 */
public class CouponHomeActivity extends HuijiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_home);
        setTitle("我的优惠券");
        // Only on first creation. After recreation the FragmentManager restores the tab fragment,
        // and adding it again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.coupon_home_content, new SmxcCouponTabFragment()).commit();
        }
    }
}
