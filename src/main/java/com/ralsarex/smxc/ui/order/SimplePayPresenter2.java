/*
 * Adds loading of the user, the order and the member order to the shared pay presenter base, and
 * reports each result to a view that also has the base pay view's methods.
 */
package com.ralsarex.smxc.ui.order;

import android.content.Context;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.smxc.bean.WcwMemberOrderVO;

public class SimplePayPresenter2 extends BasePayPresenter<SimplePayPresenter2.SimplePayView> {

  public void loadUser() {
    smxcApi.getUserInfo().enqueue(new ApiCallback<UserVO>(getContext(), true) {
      @Override public void onSuccess(UserVO userVO) {
        if (view != null) {
          // showUser here and showOrderDetail below get the reply as it is, null included.
          view.showUser(userVO);
        }
      }
    });
  }

  public void loadOrder(String orderId) {
    smxcApi.getOrderDetail(orderId)
        .enqueue(new ApiCallback<SmxcOrderDetailVO>(getContext()) {
          @Override public void onSuccess(SmxcOrderDetailVO smxcOrderDetailVO) {
            if (view != null) {
              view.showOrderDetail(smxcOrderDetailVO);
            }
          }
        });
  }

  public void loadVipOrder(String orderId) {
    // VipOrderCallback keeps the presenter and reads its view only when the reply arrives, so a
    // view that detached in the meantime gets nothing.
    smxcApi.getMemberOrder(orderId).enqueue(new VipOrderCallback(this, getContext()));
  }

  static class VipOrderCallback extends ApiCallback<WcwMemberOrderVO> {

    final SimplePayPresenter2 presenter;

    VipOrderCallback(SimplePayPresenter2 presenter, Context context) {
      super(context);
      this.presenter = presenter;
    }

    @Override public void onSuccess(WcwMemberOrderVO o) {
      if (o != null && presenter.view != null) {
        // updateVipOrder is not declared in SimplePayView, so it comes from
        // BasePayPresenter.BasePayView. A null reply is dropped.
        presenter.view.updateVipOrder(o);
      }
    }
  }

  public interface SimplePayView extends BasePayPresenter.BasePayView {

    void showOrderDetail(SmxcOrderDetailVO smxcOrderDetailVO);

    void showUser(UserVO userVO);
  }
}
