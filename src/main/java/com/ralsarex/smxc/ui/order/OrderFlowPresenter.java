/*
 * Loads what an order progress screen shows: the order detail, the list of flow steps, an
 * operation result check and a menu. Each comes from an enqueued call whose callback reaches the
 * view only when one is attached. completeOperation and checkOperateResult send the order number
 * to the same confirmOrder and queryOrderResult calls that OrderDetailPresenter uses. Nothing is
 * stored between calls, so every method fetches afresh.
 */
package com.ralsarex.smxc.ui.order;

import com.google.gson.JsonObject;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.event.MeicheshiOperateEvent;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.BaseView;
import com.ralsarex.huijia.util.JsonUtils;
import com.ralsarex.smxc.bean.OrderFlowVO;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 订单流程
 */
public class OrderFlowPresenter extends BasePresenter<OrderFlowPresenter.OrderFlowView> {

  /**
   * 加载订单详情
   */
  public void loadOrder(String orderId) {
    smxcApi.getOrderDetail(orderId)
        .enqueue(new ApiCallback<SmxcOrderDetailVO>(getContext()) {
          @Override public void onSuccess(SmxcOrderDetailVO smxcOrderDetailVO) {
            // A null detail is dropped here, so this path never hands null to the view.
            if (view != null && smxcOrderDetailVO != null) {
              view.showOrderDetail(smxcOrderDetailVO);
            }
          }
        });
  }

  /**
   * 加载订单状态列表
   */
  public void loadOrderFlows(String orderId) {
    smxcApi.getOrderFlow(orderId)
        .enqueue(new ApiCallback<ArrayList<OrderFlowVO>>(getContext()) {
          @Override public void onSuccess(ArrayList<OrderFlowVO> orderFlowVOs) {
            if (orderFlowVOs != null && view != null) {
              view.showOrderFlows(orderFlowVOs);
            }
          }
        });
  }

  /**
   * 完成美车士操作
   */
  public void completeOperation(String orderNo) {
    smxcApi.confirmOrder(orderNo).enqueue(new ApiCallback<Empty>(getContext()) {
      @Override public void onSuccess(Empty empty) {
        // The MeicheshiOperateEvent is posted inside the view check, so when no view is attached
        // the confirm still succeeds but no event goes out.
        if (view != null) {
          view.onOrderOperated();
          EventBus.getDefault().post(new MeicheshiOperateEvent(0));
        }
      }
    });
  }

  public void checkOperateResult(String orderNo) {
    smxcApi.queryOrderResult(orderNo).enqueue(new ApiCallback<JsonObject>(getContext()) {
      @Override public void onSuccess(JsonObject o) {
        if (view != null && o != null) {
          view.showOperateResult(JsonUtils.getBoolean(o, "result"));
        }
      }
    });
  }

  public void loadAppMenu() {
    // The city code is read from the application's location at call time, and getLocation must not
    // return null here.
    String cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();
    smxcApi.getMenu("v6.0.0", "62", cityCode)
        .enqueue(new ApiCallback<AppMenuVO>(getContext(), false) {
          @Override public void onSuccess(AppMenuVO appMenuVO) {
            // The menu is shown only when its row list is non-empty; empty or null rows leave the
            // view as it was.
            if (appMenuVO != null && view != null && !CollectionUtils.isEmpty(appMenuVO.getRows())) {
              view.showAppMenu(appMenuVO);
            }
          }

          // This override does not call super.onError, unlike the other callbacks here, so a
          // failed menu load skips the base error handling and leaves the view untouched.
          @Override public void onError(String code, String message) {

          }
        });
  }

  public void resolveCityCode() {
    HuijiaApplication.getInstance().getLocation().getCityCode();
  }

  public interface OrderFlowView extends BaseView {

    void showAppMenu(AppMenuVO appMenuVO);

    void showOrderDetail(SmxcOrderDetailVO smxcOrderDetailVO);

    void showOrderFlows(ArrayList<OrderFlowVO> orderFlowVOs);

    void showOperateResult(boolean finished);

    void onOrderOperated();
  }
}
