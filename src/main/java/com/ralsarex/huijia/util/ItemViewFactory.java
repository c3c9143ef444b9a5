/*
 * Holds a context, a parent and a layout id so one item layout can be inflated many times, with
 * each createView call returning a new view. Passing the parent lets inflation build layout params
 * that fit the parent's type.
 */
package com.ralsarex.huijia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates item views for a parent without attaching them; the caller adds them.
 */
public class ItemViewFactory {

    private final Context context;

    private final ViewGroup parent;

    private final int layoutId;

    public ItemViewFactory(Context context, ViewGroup parent, int layoutId) {
        this.context = context;
        this.parent = parent;
        this.layoutId = layoutId;
    }

    public View createView() {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }
}
