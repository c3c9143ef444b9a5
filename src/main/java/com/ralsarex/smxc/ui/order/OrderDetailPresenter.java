/*
 * Drives an order detail screen. loadOrder fetches the order whose id was fixed at construction,
 * while confirmOrder and queryOrderStatus take an order number on each call. Each request is
 * enqueued, and its callback passes the result to the view only while a view is attached.
 */
package com.ralsarex.smxc.ui.order;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.BaseView;
import com.ralsarex.huijia.util.JsonUtils;

public class OrderDetailPresenter extends BasePresenter<OrderDetailPresenter.OrderDetailView> {

  /**
   * Set once by the constructor and read by every loadOrder call, so one presenter serves one
   * order.
   */
  String orderId;

  public OrderDetailPresenter(String orderId) {
    this.orderId = orderId;
  }

  public void loadOrder() {
    smxcApi.getOrderDetail(orderId).enqueue(new ApiCallback<SmxcOrderDetailVO>(getContext()) {
      @Override public void onSuccess(SmxcOrderDetailVO smxcOrderDetailVO) {
        if (view != null) {
          view.showOrderDetail(smxcOrderDetailVO);
        }
      }
    });
  }

  public void confirmOrder(String orderNo) {
    smxcApi.confirmOrder(orderNo).enqueue(new ApiCallback<Empty>(getContext()) {
      @Override public void onSuccess(Empty o) {
        if (view != null) {
          view.onOrderConfirmed();
        }
      }
    });
  }

  public void queryOrderStatus(String orderNo) {
    smxcApi.queryOrderResult(orderNo).enqueue(new ApiCallback<JsonObject>(getContext()) {
      @Override public void onSuccess(JsonObject o) {
        // A null reply sends nothing; otherwise the view gets the "result" field as read by
        // JsonUtils.getBoolean.
        if (view != null && o != null) {
          view.showOrderStatus(JsonUtils.getBoolean(o, "result"));
        }
      }
    });
  }

  public interface OrderDetailView extends BaseView {

    void onOrderConfirmed();

    void showOrderDetail(SmxcOrderDetailVO smxcOrderDetailVO);

    void showOrderStatus(boolean orderFinished);
  }
}
