/*
 * Turns an AppMenuVO into rows of up to four equal-width items. Each item shows the row's icon,
 * loaded through ImageLoader, and its title. A tap passes the row's "code" to PageRouter. setMenu
 * only appends, so callers clear the layout first to replace a menu.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.pub.ImageLoader;
import com.ralsarex.huijia.pub.PageRouter;
import com.ralsarex.huijia.util.JsonUtils;

/**
 * A grid of menu items, four to a line. Each row of the menu gives one item: its "icon" and
 * "title", and the config "code" that a tap opens.
 */
public class GridMenuLayout extends LinearLayout {

    /**
     * Also the weight sum of each line, so every item takes a quarter of the width.
     */
    private static final int COLUMNS = 4;

    public GridMenuLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public GridMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Appends the menu's items; itemLayoutId holds an ImageView iv_menu_icon and a TextView
     * tv_menu_title.
     */
    public void setMenu(AppMenuVO menu, int itemLayoutId) {
        // A null menu or null rows adds nothing and leaves the existing children in place.
        if (menu == null || menu.getRows() == null) {
            return;
        }
        LinearLayout line = null;
        for (final JsonObject row : menu.getRows()) {
            // A new line starts at the first row and after every fourth. For example, 6 rows give
            // a full line of 4 and a line of 2, and those 2 still take a quarter each, leaving the
            // rest of that line empty.
            if (line == null || line.getChildCount() == COLUMNS) {
                line = new LinearLayout(getContext());
                line.setOrientation(HORIZONTAL);
                line.setWeightSum(COLUMNS);
                addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // The line is passed only for its layout params; attachToRoot is false, so the item is
            // added explicitly below.
            View item = LayoutInflater.from(getContext()).inflate(itemLayoutId, line, false);
            ImageLoader.getInstance().display(JsonUtils.getString(row, "icon"), (ImageView) item.findViewById(R.id.iv_menu_icon));
            ((TextView) item.findViewById(R.id.tv_menu_title)).setText(JsonUtils.getString(row, "title"));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The code is read from the captured row at tap time.
                    PageRouter.getInstance().open(getContext(), JsonUtils.getString(row, "code"));
                }
            });
            line.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
