/*
 * Inflates a fixed layout and loads nothing; it has no presenter, list or state of its own.
 */
package com.ralsarex.smxc.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaFragment;

/**
 * 救援订单. Rescue orders have no data source, so the page only says there are none.
 */
public class OrderRescueFragment extends HuijiaFragment {

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_order_rescue, container, false);
    }
}
