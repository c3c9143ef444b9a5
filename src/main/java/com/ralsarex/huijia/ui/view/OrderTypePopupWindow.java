/*
 * A popup with two choices. Each choice posts an OrderEvent with a fixed code through the default
 * EventBus and then dismisses the popup, so it is the subscribers that act on the choice. The
 * popup is full width, focusable and closes on an outside touch over a white background.
 */
package com.ralsarex.huijia.ui.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.OrderEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks the order list: 上门服务订单 posts OrderEvent 1, 慧驾救援订单 posts OrderEvent 2; either closes
 * the popup.
 */
public class OrderTypePopupWindow extends android.widget.PopupWindow {

    public OrderTypePopupWindow(Activity activity) {
        // The last argument makes the popup focusable.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_order_type, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getContentView().findViewById(R.id.tv_order_smxc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(1);
            }
        });
        getContentView().findViewById(R.id.tv_order_rescue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(2);
            }
        });
    }

    /**
     * The event is posted before dismissing, so subscribers receive the code even though the popup
     * is closing.
     */
    private void choose(int code) {
        EventBus.getDefault().post(new OrderEvent(code));
        dismiss();
    }
}
