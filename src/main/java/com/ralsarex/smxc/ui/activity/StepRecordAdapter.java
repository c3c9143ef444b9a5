/*
 * Shows each step's picture in a list cell. getView builds an ImageView only when no reused view
 * is given, and loads the step's pic URL into it on every call.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.huijia.pub.ImageLoader;
import com.ralsarex.huijia.ui.adapter.BaseListAdapter;
import com.ralsarex.smxc.bean.StepResponseVO;

import java.util.List;

/**
 * The pictures of an order's service steps, one square image per step. An item is the picture's
 * URL.
 */
public class StepRecordAdapter extends BaseListAdapter<StepResponseVO> {

    public StepRecordAdapter(Context context) {
        super(context);
    }

    public void setData(List<StepResponseVO> steps) {
        setItems(steps);
    }

    @Override
    public Object getItem(int position) {
        // Returns the picture's URL instead of the StepResponseVO.
        return items.get(position).getPic();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // As wide as one of three columns across the screen less its 24dp margins.
            int size = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(24 * 2)) / 3;
            // Example: a 1080 px wide screen at 3 px per dp gives (1080 - 144) / 3 = 312 px of
            // height, while the width fills the cell.
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        }
        // Runs on every bind, so a reused view gets this position's picture.
        ImageLoader.getInstance().display(items.get(position).getPic(), imageView);
        return imageView;
    }
}
