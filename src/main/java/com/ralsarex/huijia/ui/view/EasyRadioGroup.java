/*
 * A single-choice row built on LinearLayout. Every child goes through the overridden addView,
 * which gives it a click handler and its selected state. selectedPosition starts at 0, so the
 * first child added is selected. A tap on another child moves the selection and tells the
 * listener; tapping the selected child does nothing.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A row of tab views added as children; exactly one is selected. Tapping another tab selects it
 * and tells the listener.
 */
public class EasyRadioGroup extends LinearLayout {

    /**
     * The index of the selected child, starting at 0.
     */
    private int selectedPosition;
    private OnTabSelectListener onTabSelectListener;

    public EasyRadioGroup(Context context) {
        super(context);
    }

    public EasyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at tap time, so it follows any children inserted before
                // this one.
                int position = indexOfChild(v);
                if (position != selectedPosition) {
                    setSelectedPosition(position);
                    if (onTabSelectListener != null) {
                        onTabSelectListener.onTabSelected(v, position);
                    }
                }
            }
        });
        // A child added at the selected index becomes selected; every other child starts
        // unselected.
        child.setSelected(indexOfChild(child) == selectedPosition);
    }

    /**
     * Also applies to tabs added later.
     */
    public void setSelectedPosition(int position) {
        // The position is not range-checked. A position with no child selects none now, and a
        // child added later at that index becomes selected.
        selectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    public interface OnTabSelectListener {
        void onTabSelected(View currentTabView, int selectedTabIndex);
    }
}
