package com.ralsarex.smxc.ui.fragment;

/**
 * 消费券订单: listed the same way as the service orders, one order list per order state.
 */
public class OrderCouponFragment extends OrderSmxcFragment {
}
