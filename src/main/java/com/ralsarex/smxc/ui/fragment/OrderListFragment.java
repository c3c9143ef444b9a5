/*
 * Lists the orders of one state in a paged list. The state is read from the arguments in onCreate,
 * and every refresh, event reload and load-more goes through the presenter with it. The presenter
 * is attached in onCreate and detached in onDestroy. In between, it answers through showOrderList,
 * hideLoading and showLoadError. Tapping a row opens OrderStatusAndDetailActivity with the order's
 * id and status, and a row's delete button first asks for confirmation through confirmDelete.
 */
package com.ralsarex.smxc.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.SmxcOrderListVO;
import com.ralsarex.huijia.event.MeicheshiOperateEvent;
import com.ralsarex.huijia.ui.fragment.ListFragment;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.RecyclerHolder;
import com.ralsarex.smxc.ui.activity.OrderStatusAndDetailActivity;
import com.ralsarex.smxc.ui.dialog.SmxcAlertDialog;
import com.ralsarex.smxc.ui.order.OrderListPresenter;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * One page of orders in one order state, loaded through OrderListPresenter.
 */
public class OrderListFragment extends ListFragment implements OrderListPresenter.OrderListView {

    private OrderListPresenter presenter = new OrderListPresenter();
    private OrderAdapter adapter = new OrderAdapter();
    private int orderState;

    /**
     * The state is kept in the arguments rather than only a field so that it is there again when
     * the system recreates the fragment. onCreate reads it back under the same "order_state" key.
     */
    public static OrderListFragment newInstance(int orderState) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("order_state", orderState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created through newInstance, because the arguments bundle is what
        // carries the state.
        orderState = getArguments().getInt("order_state");
        // Attached before the view asks for the first page.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    public void onRefresh() {
        // This always asks for page one of this fragment's state. The reply reaches showOrderList,
        // which hands the adapter the list it receives.
        presenter.loadFirstPage(orderState);
    }

    /**
     * An order changed its state (for example 确认完成): the first page is loaded again.
     */
    @Subscribe
    public void onEvent(MeicheshiOperateEvent event) {
        // The event's contents are not read, so any order operation reloads the first page.
        onRefresh();
    }

    @Override
    public void onLoadMore(int page, int pageSize, int totalCount) {
        // The paging values from ListFragment are not passed on, so the presenter keeps its own
        // page position for the state.
        presenter.loadNextPage(orderState);
    }

    @Override
    public void onItemClick(int position) {
        // The item is read from the adapter when the row is tapped, so it is the one from the
        // latest list set by showOrderList.
        SmxcOrderListVO order = (SmxcOrderListVO) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), OrderStatusAndDetailActivity.class);
        intent.putExtra("order_id", order.getOrderId());
        intent.putExtra("order_status", order.getOrderStatus());
        launchActivity(intent);
    }

    @Override
    public void showOrderList(ArrayList<SmxcOrderListVO> orders) {
        // A successful load hides any error text shown by an earlier showLoadError. Because
        // getView() is used, this must only be called while the view exists.
        getView().findViewById(R.id.tv_load_error).setVisibility(View.GONE);
        adapter.setData(orders);
    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh indicator once a load finishes, whether or not it succeeded.
        stopRefreshing();
    }

    @Override
    public void showLoadError() {
        getView().findViewById(R.id.tv_load_error).setVisibility(View.VISIBLE);
    }

    /**
     * The order is deleted only after the user confirms.
     */
    private void confirmDelete(final String orderId) {
        final SmxcAlertDialog dialog = new SmxcAlertDialog(getActivity());
        dialog.setConfirmButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, and the delete request then runs with no further step.
                dialog.dismiss();
                presenter.deleteOrder(orderId);
            }
        });
        dialog.showMessage("确定删除该订单？");
    }

    class OrderAdapter extends BaseRecyclerAdapter<SmxcOrderListVO> {

        @Override
        protected void bindData(RecyclerHolder holder, final SmxcOrderListVO order) {
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.tv_product_name)).setText(order.getProductName());
            ((TextView) item.findViewById(R.id.tv_order_id)).setText(order.getOrderId());
            ((TextView) item.findViewById(R.id.tv_order_time)).setText(order.getOrderTime());
            // Rows are recycled, so a new listener is set on every bind. Each listener captures
            // the order bound at that moment, so a reused row deletes the order it now shows.
            item.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDelete(order.getOrderId());
                }
            });
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_order_list;
        }

        @Override
        protected RecyclerHolder createHolder(View itemView) {
            return new RecyclerHolder(itemView);
        }
    }
}
