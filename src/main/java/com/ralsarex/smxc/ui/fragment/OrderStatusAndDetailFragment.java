/*
 * Shows one order. When the view is created it asks the presenter for the order, its status flow
 * and the app menu, and each reply fills its own part of the layout. orderDetail keeps the last
 * detail received and gates the status sheet. Completing runs completeOperation, then
 * onOrderOperated and checkOperateResult, and ends in showOperateResult, which reloads the order
 * and its flow once it is finished. setOrderId must be called before the view is created, because
 * every request uses orderId.
 */
package com.ralsarex.smxc.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.view.GridMenuLayout;
import com.ralsarex.smxc.bean.OrderFlowVO;
import com.ralsarex.smxc.ui.activity.EvaluateResultActivity;
import com.ralsarex.smxc.ui.activity.OrderInfoDisplayActivity;
import com.ralsarex.smxc.ui.dialog.OrderStatusBottomDialog;
import com.ralsarex.smxc.ui.order.OrderFlowPresenter;

import java.util.ArrayList;

/**
 * Status and flow of one order, with links to its detail and evaluation.
 */
public class OrderStatusAndDetailFragment extends HuijiaFragment
        implements OrderFlowPresenter.OrderFlowView, View.OnClickListener {

    private OrderFlowPresenter presenter = new OrderFlowPresenter();
    /**
     * The sheet is created on the first tap and reused, so its order id is set only once.
     */
    private OrderStatusBottomDialog statusDialog;
    /**
     * Every request reads this field, so it must be set before onViewCreated runs.
     */
    private String orderId;
    /**
     * This is null until showOrderDetail first runs, and each reload replaces it.
     */
    private SmxcOrderDetailVO orderDetail;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_status_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_order_status).setOnClickListener(this);
        view.findViewById(R.id.btn_complete).setOnClickListener(this);
        view.findViewById(R.id.tv_order_detail).setOnClickListener(this);
        view.findViewById(R.id.tv_evaluate).setOnClickListener(this);
        // The three requests run independently and their replies may come in any order. Each reply
        // writes only its own views, and the status text is set only from the flow.
        presenter.loadOrder(orderId);
        presenter.loadOrderFlows(orderId);
        presenter.loadAppMenu();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_order_status) {
            // The sheet needs the order's status code, so it opens only once the detail is in.
            if (orderDetail != null) {
                if (statusDialog == null) {
                    statusDialog = new OrderStatusBottomDialog(getActivity());
                    statusDialog.setOrderId(orderId);
                }
                statusDialog.showWithStatus(orderDetail.getOrderStatus());
            }
        } else if (v.getId() == R.id.btn_complete) {
            // The outcome comes back through onOrderOperated, which asks the server whether the
            // order is now finished.
            presenter.completeOperation(orderId);
        } else if (v.getId() == R.id.tv_order_detail) {
            Intent intent = new Intent(getActivity(), OrderInfoDisplayActivity.class);
            intent.putExtra("order_id", orderId);
            launchActivity(intent);
        } else if (v.getId() == R.id.tv_evaluate) {
            Intent intent = new Intent(getActivity(), EvaluateResultActivity.class);
            intent.putExtra("order_id", orderId);
            launchActivity(intent);
        }
    }

    @Override
    public void showAppMenu(AppMenuVO appMenuVO) {
        // The old items are removed first so that a repeated load does not add a second set of
        // menu items.
        GridMenuLayout menuLayout = (GridMenuLayout) getView().findViewById(R.id.menu_layout);
        menuLayout.removeAllViews();
        menuLayout.setMenu(appMenuVO, R.layout.layout_menu_main);
    }

    @Override
    public void showOrderDetail(SmxcOrderDetailVO detail) {
        // The detail is stored for the status sheet, which needs its status code.
        orderDetail = detail;
        View view = getView();
        ((TextView) view.findViewById(R.id.tv_order_id)).setText(detail.getOrderId());
        ((TextView) view.findViewById(R.id.tv_product_name)).setText(detail.getProductName());
        ((TextView) view.findViewById(R.id.tv_appoint_time)).setText(detail.getAppointTime());
        // "30": the worker is done and the order waits for the customer to complete it.
        view.findViewById(R.id.btn_complete).setVisibility("30".equals(detail.getOrderStatus()) ? View.VISIBLE : View.GONE);
        // The evaluation link appears only once the order has been evaluated.
        view.findViewById(R.id.tv_evaluate).setVisibility(detail.isEvaluated() ? View.VISIBLE : View.GONE);
    }

    /**
     * The last node's text is the order's current status.
     */
    @Override
    public void showOrderFlows(ArrayList<OrderFlowVO> orderFlowVOs) {
        ViewGroup wrapper = (ViewGroup) getView().findViewById(R.id.ll_flow_wrapper);
        // The nodes are rebuilt on each call, so a reload after completion replaces the old flow
        // instead of extending it.
        wrapper.removeAllViews();
        for (OrderFlowVO flow : orderFlowVOs) {
            // Inflating with the wrapper as parent but without attaching gives the node layout
            // params for the wrapper's type. addView then adds the node once.
            View node = LayoutInflater.from(getActivity()).inflate(R.layout.node_order_status_2, wrapper, false);
            ((TextView) node.findViewById(R.id.tv_order_status_desc)).setText(flow.getOrderStatus());
            ((TextView) node.findViewById(R.id.tv_date_time)).setText(flow.getOrderFlowTime());
            wrapper.addView(node);
        }
        // An empty flow leaves the status text as it was.
        if (!orderFlowVOs.isEmpty()) {
            ((TextView) getView().findViewById(R.id.tv_order_status)).setText(orderFlowVOs.get(orderFlowVOs.size() - 1).getOrderStatus());
        }
    }

    /**
     * A finished order is loaded again, so the page shows its new status.
     */
    @Override
    public void showOperateResult(boolean finished) {
        if (finished) {
            // The flow is reloaded as well, because the status line comes from the last flow node
            // and not from the detail.
            presenter.loadOrder(orderId);
            presenter.loadOrderFlows(orderId);
        } else {
            ToastUtils.show("订单尚未完成");
        }
    }

    @Override
    public void onOrderOperated() {
        // This does not assume the operation finished the order; the server's answer decides
        // between reloading and the toast.
        presenter.checkOperateResult(orderId);
    }
}
