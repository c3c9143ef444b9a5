package com.ralsarex.smxc.ui.order;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.track.TrackParams;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.BaseView;
import com.umeng.a.c_2;

public class AccountPayPresenter extends BasePresenter<AccountPayPresenter.AccountPayView> {

  /**
   * 账户支付
   */
  public void payByAccount(String orderId, String password) {
    // The password is sent exactly as given. The success call to c_2.a runs before the view check,
    // so it happens even when the view has detached.
    smxcApi.payByAccount(orderId, password).enqueue(new ApiCallback<JsonObject>(getContext()) {
      @Override public void onSuccess(JsonObject o) {
        c_2.a(AccountPayPresenter.this.getContext(), "order_pay_success",
            TrackParams.create().with("pay_way", "慧驾账户"));
        if (view != null) {
          view.onAccountPaid();
        }
      }

      @Override public void onError(String code, String message) {
        // super runs first, then the failure reason is passed along with the pay_way value.
        super.onError(code, message);
        c_2.a(AccountPayPresenter.this.getContext(), "order_pay_fail", TrackParams.create().with("pay_way", "慧驾账户")
            .put("pay_fail_reason", message));
      }
    });
  }

  public interface AccountPayView extends BaseView {

    void onAccountPaid();
  }
}
