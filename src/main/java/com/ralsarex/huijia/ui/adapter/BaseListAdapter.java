/*
 * Holds a context and a list, and supplies count, item and id to BaseAdapter; a subclass only has
 * to build the views.
 */
package com.ralsarex.huijia.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid or list adapter over items; subclasses provide getView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> items = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the list it is given (no copy) and shows it.
     */
    public void setItems(List<T> items) {
        // Because no copy is made, later changes to the passed list appear only after another
        // notifyDataSetChanged.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list set through setItems counts as empty, so the view shows no items instead of
        // failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item that moves in the list.
        return position;
    }
}
