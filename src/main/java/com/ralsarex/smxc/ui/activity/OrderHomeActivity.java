/*
 * Shows the on-site service order list and the coupon order list in one content container and
 * switches between them from two title tabs. The left tab calls switchFragment(true) and the right
 * tab calls switchFragment(false). showingSmxc records the visible list, so tapping the current
 * tab again does nothing. The coupon list is added when it is first selected and afterwards only
 * hidden or shown.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import butterknife.Bind;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.fragment.HuijiaTabFragment;
import com.ralsarex.huijia.ui.view.TitleTabLayout;
import com.ralsarex.smxc.ui.fragment.OrderCouponFragment;
import com.ralsarex.smxc.ui.fragment.OrderSmxcFragment;

/**
 * 上门服务订单及消费券订单
 * 通过标题栏的两个标签来实现上门服务和消费券两个页面的切换
 */
public class OrderHomeActivity extends HuijiaActivity {

    //标题栏
    @Bind(R.id.title_tab)
    TitleTabLayout title_tab;

    //订单列表
    private OrderSmxcFragment smxcFragment = new OrderSmxcFragment();
    private OrderCouponFragment couponFragment = new OrderCouponFragment();

    private boolean showingSmxc = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lists are added anew below, so saved ones are not restored over them.
        super.onCreate(null);
        setContentView(R.layout.smxc_activity_order_home);

        // title_tab must already be bound once setContentView returns, or these calls fail on a
        // null field.
        title_tab.addLeftTab("上门服务订单", new TitleTabLayout.OnTabSelectedListener() {
            @Override
            public void onSelected() {
                switchFragment(true);
            }
        });
        title_tab.addRightTab("消费券订单", new TitleTabLayout.OnTabSelectedListener() {
            @Override
            public void onSelected() {
                switchFragment(false);
            }
        });
        // The service list is the only child at start, matching the initial true of showingSmxc.
        getSupportFragmentManager().beginTransaction().add(R.id.content, smxcFragment).commit();
    }


    private void switchFragment(boolean isShowingSmxc) {
        if (showingSmxc != isShowingSmxc) {
            showingSmxc = isShowingSmxc;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            final Fragment fragment_show = showingSmxc ? smxcFragment : couponFragment;
            final HuijiaTabFragment fragment_hide = showingSmxc ? couponFragment : smxcFragment;

            // isAdded separates a first showing, which needs add, from a later one, which needs
            // only show. The fragment manager rejects adding a fragment that is already added.
            if (!fragment_show.isAdded()) {
                transaction.hide(fragment_hide).add(R.id.content, fragment_show).commit();
            } else {
                transaction.hide(fragment_hide).show(fragment_show).commit();
            }
        }
    }

}
