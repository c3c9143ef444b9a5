/*
 * Turns a list of names into tappable TextView children, one per name and in the same order, so a
 * child's index is its position in the list. Taps go through onItemClick, which applies the
 * current mode and then notifies the listener. Selected items show View selection at full opacity
 * and the others 0.6. The mode is read on each click, but the default selection is read only while
 * building, so setDefaultSelection must be called before setDataList.
 */
package com.ralsarex.huijia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.huijia.ui.listener.OnSelectChangedListener;

import java.util.ArrayList;

/**
 * A row of choices built from names. In single mode a tap selects one and clears the others; in
 * multiple mode (the default) a tap toggles one. Each change is reported as (position, checked).
 */
public class RadioLayout extends LinearLayout {

    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTIPLE = 1;

    /**
     * Any value other than MODE_SINGLE behaves as multiple mode, because only equality with
     * MODE_SINGLE is tested.
     */
    private int selectMode = MODE_MULTIPLE;
    /**
     * Selected when the data is set; -1 for none.
     */
    private int defaultSelection = -1;
    private OnSelectChangedListener onSelectChangedListener;

    public RadioLayout(Context context) {
        super(context);
    }

    public RadioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setDefaultSelection(int defaultSelection) {
        this.defaultSelection = defaultSelection;
    }

    public void setOnSelectChangedListener(OnSelectChangedListener onSelectChangedListener) {
        this.onSelectChangedListener = onSelectChangedListener;
    }

    public void setDataList(ArrayList<String> names) {
        // Clears the old children so indices restart at 0 and match the new names.
        removeAllViews();
        for (int i = 0; i < names.size(); i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(names.get(i));
            item.setGravity(Gravity.CENTER);
            item.setPadding(24, 12, 24, 12);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(position);
                }
            });
            addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setItemSelected(item, i == defaultSelection);
        }
    }

    private void onItemClick(int position) {
        View item = getChildAt(position);
        // In single mode checked is always true, so tapping the already selected item keeps it
        // selected and reports (position, true) again. In multiple mode the state flips, e.g.
        // tapping selected item 2 reports (2, false).
        boolean checked = selectMode == MODE_SINGLE || !item.isSelected();
        if (selectMode == MODE_SINGLE) {
            // Only the tapped position is reported; items cleared by this loop get no callback of
            // their own.
            for (int i = 0; i < getChildCount(); i++) {
                setItemSelected(getChildAt(i), i == position);
            }
        } else {
            setItemSelected(item, checked);
        }
        if (onSelectChangedListener != null) {
            onSelectChangedListener.onSelectChanged(position, checked);
        }
    }

    private void setItemSelected(View item, boolean selected) {
        item.setSelected(selected);
        item.setAlpha(selected ? 1f : 0.6f);
    }
}
