/*
 * Callbacks that a list owner implements; BaseRecyclerAdapter calls only onItemClick, passing the
 * adapter position.
 */
package com.ralsarex.huijia.ui.widget.recyclerview;

/**
 * What a list asks of its owner: a reload, the next page, and the handling of an item tap.
 */
public interface OnLoadListener {

    void onRefresh();

    void onLoadMore(int page, int pageSize, int totalCount);

    void onItemClick(int position);
}
