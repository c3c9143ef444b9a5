/*
 * Builds a horizontal pair of text tabs at runtime. Each add call creates a TextView child, wires
 * its click handler and reruns the selection pass. The selected tab gets View selection and full
 * opacity, and every other child is dimmed to 0.6. A tab's listener runs only when a tap moves the
 * selection to that tab.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two tabs in a title bar, a left one (selected first) and a right one. Exactly one is selected;
 * selecting the other tells its listener.
 */
public class TitleTabLayout extends LinearLayout {

    private TextView leftTab;
    private TextView rightTab;

    public TitleTabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TitleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addLeftTab(String title, OnTabSelectedListener listener) {
        leftTab = addTab(title, listener);
        select(leftTab);
    }

    public void addRightTab(String title, OnTabSelectedListener listener) {
        rightTab = addTab(title, listener);
        // The left tab stays selected if it was added first; the right tab is chosen only when no
        // left tab exists yet.
        select(leftTab != null ? leftTab : rightTab);
    }

    private TextView addTab(String title, final OnTabSelectedListener listener) {
        final TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(24, 12, 24, 12);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the tab that is already selected does nothing, so listeners fire only
                // on a change. Calls to select made in code never notify.
                if (!tab.isSelected()) {
                    select(tab);
                    listener.onSelected();
                }
            }
        });
        addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return tab;
    }

    private void select(TextView tab) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child == tab);
            child.setAlpha(child == tab ? 1f : 0.6f);
        }
    }

    public interface OnTabSelectedListener {
        void onSelected();
    }
}
