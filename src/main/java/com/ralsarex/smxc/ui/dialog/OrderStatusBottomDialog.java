/*
 * Shows an order's status history as a bottom sheet of progress nodes. A caller sets the order id
 * and calls showWithStatus, which shows the window and, when the status differs from the one last
 * rendered, starts loadOrderFlow. Its async success callback passes the list to updateStatusNodes,
 * which records currentStatus, sizes node_layout and fills it with one view per flow entry built
 * by createNodeView. currentStatus is the state that decides whether the next showWithStatus
 * fetches again.
 */
package com.ralsarex.smxc.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.ui.base.BaseDialog;
import com.ralsarex.huijia.ui.view.NodeProgressLayout;
import com.ralsarex.smxc.bean.OrderFlowVO;

import java.util.ArrayList;

public class OrderStatusBottomDialog extends BaseDialog {

    @Bind(R.id.node_layout)
    NodeProgressLayout node_layout;

    /**
     * An empty or unset orderId makes showWithStatus skip the fetch.
     */
    private String orderId;
    /**
     * Status of the newest rendered flow entry; null until the first update, so the first
     * showWithStatus with an order id always loads.
     */
    private String currentStatus;

    public OrderStatusBottomDialog(Context context) {
      super(context);
      setContentView(R.layout.dialog_order_status);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setCanceledOnTouchOutside(true);
    }

    public void setOrderId(String orderId) {
      this.orderId = orderId;
    }

    public void updateStatusNodes(ArrayList<OrderFlowVO> orderFlows) {
      if(!CollectionUtils.isEmpty(orderFlows)) {
        int length = orderFlows.size();

        // Example: statuses "10", "20", "" give "20"; a single entry with an empty status leaves
        // currentStatus empty.
        currentStatus = orderFlows.get(length-1).getStatus();

        //最后一个节点没有状态时，取前一个节点的状态
        if (TextUtils.isEmpty(currentStatus)&&orderFlows.size()>=2) {
             currentStatus = orderFlows.get(length-2).getStatus();
        }

        // Only these two status values pass true to setTotalNodeAmount; every other value, empty
        // included, passes false.
        if ("40".equals(currentStatus) || "60".equals(currentStatus)) {
          node_layout.setTotalNodeAmount(length, true);
        } else {
          node_layout.setTotalNodeAmount(length, false);
        }

        // nodes keep the list order: index i is built from flow entry i.
        View[] nodes = new View[length];
        for(int i = 0; i < length; i++) {
          nodes[i] = createNodeView(orderFlows.get(i));
        }
        node_layout.setNodeView(nodes);
      }
    }

    private View createNodeView(OrderFlowVO orderFlow) {
      // Inflated without a parent; node_layout receives the detached views through setNodeView.
      View nodeView = LayoutInflater.from(getContext()).inflate(R.layout.node_order_status_2, null);
      TextView tv_order_status_desc = (TextView)nodeView.findViewById(R.id.tv_order_status_desc);
      TextView tv_date_time = (TextView)nodeView.findViewById(R.id.tv_date_time);

      tv_order_status_desc.setText(orderFlow.getOrderStatus());
      tv_date_time.setText(orderFlow.getOrderFlowTime());

      return nodeView;
    }

    public void loadOrderFlow() {

      ApiClient.getInstance().getService().getOrderFlow(orderId).enqueue(new ApiCallback<ArrayList<OrderFlowVO>>(getContext()) {
        @Override
        public void onSuccess(ArrayList<OrderFlowVO> data) {
          // The response can arrive after the dialog closes; it is then dropped, as is a null
          // body.
          if (data != null && OrderStatusBottomDialog.this.isShowing()) {
            updateStatusNodes(data);
          }
        }
      });
    }

    @OnClick(R.id.btn_close)
    public void onClose() {
      dismiss();
    }

    public void showWithStatus(String status) {
      Window window = getWindow();
      // Gravity and animation are set before show; size is applied after it, screen width by 480
      // dp.
      window.setGravity(Gravity.BOTTOM);
      window.setWindowAnimations(R.style.dialog_bottom);
      super.show();
      WindowManager.LayoutParams params = getWindow().getAttributes();
      params.width = DensityUtils.getScreenWidth(getContext());
      params.height = DensityUtils.dp2px(480);
      getWindow().setAttributes(params);

      // status is dereferenced, so it must be non-null. Example: after rendering "20",
      // showWithStatus("20") keeps the nodes, while "30" fetches again.
      if(!TextUtils.isEmpty(orderId) && !status.equals(currentStatus)) {
        loadOrderFlow();
      }
    }
}
