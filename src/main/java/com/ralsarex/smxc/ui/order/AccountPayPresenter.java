package com.ralsarex.smxc.ui.order;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.track.TrackParams;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.BaseView;
import com.umeng.analytics.MobclickAgent;

public class AccountPayPresenter extends BasePresenter<AccountPayPresenter.AccountPayView> {

  /**
   * 账户支付
   */
  public void payByAccount(String orderId, String password) {
    // The password is sent exactly as given. The success call to MobclickAgent.onEvent runs
    // before the view check, so it happens even when the view has detached.
    smxcApi.payByAccountBalance(orderId, password).enqueue(new ApiCallback<JsonObject>(getContext()) {
      @Override public void onSuccess(JsonObject o) {
        MobclickAgent.onEvent(AccountPayPresenter.this.getContext(), "order_pay_success",
            TrackParams.create().with("pay_way", "慧驾账户"));
        if (view != null) {
          view.onAccountPaid();
        }
      }

      @Override public void onError(String code, String message) {
        // super runs first, then the failure reason is passed along with the pay_way value.
        super.onError(code, message);
        MobclickAgent.onEvent(AccountPayPresenter.this.getContext(), "order_pay_fail", TrackParams.create().with("pay_way", "慧驾账户")
            .with("pay_fail_reason", message));
      }
    });
  }

  public interface AccountPayView extends BaseView {

    void onAccountPaid();
  }
}
