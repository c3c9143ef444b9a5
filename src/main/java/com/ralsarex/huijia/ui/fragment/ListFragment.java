/*
 * A base list fragment. onViewCreated sets a vertical layout, installs the subclass's adapter, and
 * watches both the adapter and the scrolling. A full data change through the adapter's onChanged
 * clears the load-more guard and ends the refresh spinner, so a subclass needs only to update its
 * adapter. Reaching the bottom while scrolling down calls onLoadMore with a page number worked out
 * from the item count. The refresh and load hooks are empty by default, and subclasses override
 * them.
 */
package com.ralsarex.huijia.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.OnLoadListener;

/**
 * A pull-to-refresh list: a SwipeRefreshLayout (refresh_layout) over a RecyclerView
 * (recycler_view). onRefresh runs when the view is created and on each pull; onLoadMore runs when
 * the list is scrolled to its end, if isLoadMoreEnabled.
 */
public abstract class ListFragment extends HuijiaFragment implements OnLoadListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The page size used to work out the page number passed to onLoadMore.
     */
    protected static final int PAGE_SIZE = 20;

    protected SwipeRefreshLayout refresh_layout;
    protected RecyclerView recycler_view;
    /**
     * Item count when onLoadMore was last called, so one end of the list asks only once until the
     * data changes.
     */
    private int loadMoreCount = -1;

    /**
     * The layout; it must contain a SwipeRefreshLayout refresh_layout and a RecyclerView
     * recycler_view.
     */
    protected abstract int getLayoutId();

    protected abstract RecyclerView.Adapter createAdapter();

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh_layout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        final RecyclerView.Adapter adapter = createAdapter();
        // Only a BaseRecyclerAdapter is told about this fragment as its OnLoadListener; any other
        // adapter still gets scroll-driven load-more.
        if (adapter instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) adapter).setOnLoadListener(this);
        }
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Any full data change allows another load-more at the new end, and counts as the
                // end of a refresh.
                loadMoreCount = -1;
                stopRefreshing();
            }
        });
        recycler_view.setAdapter(adapter);
        refresh_layout.setOnRefreshListener(this);
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int count = adapter.getItemCount();
                // Fires only when scrolling down, on a non-empty list, at a count not already
                // asked for, and once the list cannot scroll any further down.
                if (isLoadMoreEnabled() && dy > 0 && count > 0 && count != loadMoreCount
                        && !recyclerView.canScrollVertically(1)) {
                    // The count is recorded before the call, so more scroll events at the same
                    // count do not ask again. For example, with 45 items shown, integer division
                    // gives page 2.
                    loadMoreCount = count;
                    // Pages count from 0, so with 20 items shown the next page is 1.
                    onLoadMore(count / PAGE_SIZE, PAGE_SIZE, count);
                }
            }
        });
        // The first load goes through the same hook as a pull, after the adapter and listener are
        // in place.
        onRefresh();
    }

    protected void stopRefreshing() {
        // Guards calls made before onViewCreated has found the layout.
        if (refresh_layout != null) {
            refresh_layout.setRefreshing(false);
        }
    }

    /**
     * Empty default, to be overridden by subclasses that load data.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore(int page, int pageSize, int totalCount) {
    }

    @Override
    public void onItemClick(int position) {
    }
}
