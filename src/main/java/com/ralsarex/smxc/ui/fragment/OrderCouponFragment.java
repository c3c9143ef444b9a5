package com.ralsarex.smxc.ui.fragment;

import com.ralsarex.huijia.bean.TabMenu;
import com.ralsarex.huijia.constants.ServiceCodes;
import com.ralsarex.huijia.ui.fragment.HuijiaTabFragment;

/**
 * 消费券订单: one order list per order state, one tab each.
 */
public class OrderCouponFragment extends HuijiaTabFragment implements ServiceCodes {

    private TabMenu[] tabMenus = {
            new TabMenu("全部订单", OrderListFragment.newInstance(sortOne)),
            new TabMenu("进行中", OrderListFragment.newInstance(sortTwo)),
            new TabMenu("已完成", OrderListFragment.newInstance(sortThree))
    };

    @Override
    protected TabMenu[] getTabMenus() {
        return tabMenus;
    }
}
