/*
 * Base RecyclerView adapter where subclasses supply the layout, the holder and the binding, and
 * may split items into view types through resolveViewType. Holder creation stores the requested
 * type before asking for the layout id. Binding hands each item to bindData and attaches a click
 * handler that forwards the tapped position to the load listener, if one is set.
 */
package com.ralsarex.huijia.ui.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over dataList. Each view type has its own item layout, and a tap on an item is
 * passed to the load listener's onItemClick.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {

    protected List<T> dataList = new ArrayList<>();
    /**
     * The view type of the holder being created, read by getItemLayoutId.
     */
    protected int currentViewType;
    private OnLoadListener onLoadListener;

    protected abstract void bindData(RecyclerHolder holder, T item);

    protected abstract int getItemLayoutId();

    protected abstract RecyclerHolder createHolder(View itemView);

    /**
     * Returns 0 for every position by default, which gives a single view type; override it
     * together with getItemLayoutId to use several.
     */
    public int resolveViewType(int position) {
        return 0;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * Keeps the list it is given (no copy) and shows it.
     */
    public void setData(List<T> data) {
        dataList = data;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return resolveViewType(position);
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must be set before getItemLayoutId runs, so that a subclass can pick a layout for each
        // type.
        currentViewType = viewType;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        return createHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerHolder holder, int position) {
        bindData(holder, dataList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLoadListener != null) {
                    // Reads the position when the tap happens, not when the item was bound, so it
                    // follows moves and inserts made since binding.
                    onLoadListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData counts as empty.
        return dataList == null ? 0 : dataList.size();
    }
}
