/*
 * Lists, shows, removes, restores and checks a user's special entries by id. Each action is one
 * enqueued request whose callback reports to the view only while a view is attached.
 * restoreSpecial sends the id to the confirmOrder call and checkSpecialStatus sends it to the
 * queryOrderResult call, the same calls the order presenters use for order numbers.
 */
package com.ralsarex.smxc.ui.order;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.BaseView;
import com.ralsarex.huijia.util.JsonUtils;
import com.ralsarex.smxc.bean.UserSpecialDetailVO;
import com.ralsarex.smxc.bean.UserSpecialVO;

import java.util.ArrayList;

public class UserSpecialPresenter extends BasePresenter<UserSpecialPresenter.UserSpecialView> {

  public void loadSpecialList() {
    smxcApi.getUserSpecials().enqueue(new ApiCallback<ArrayList<UserSpecialVO>>(getContext()) {
      @Override public void onSuccess(ArrayList<UserSpecialVO> o) {
        // A null list is dropped here, as is a null detail below, so neither show method ever gets
        // null.
        if (view != null && o != null) {
          view.showSpecialList(o);
        }
      }
    });
  }

  public void loadSpecialDetail(String id) {
    smxcApi.getUserSpecialDetail(id).enqueue(new ApiCallback<UserSpecialDetailVO>(getContext()) {
      @Override public void onSuccess(UserSpecialDetailVO o) {
        if (view != null && o != null) {
          view.showSpecialDetail(o);
        }
      }
    });
  }

  public void removeSpecial(String id) {
    smxcApi.deleteSpecial(id).enqueue(new ApiCallback<Empty>(getContext()) {
      // The reply carries nothing to read; reaching onSuccess is itself the signal the view
      // receives.
      @Override public void onSuccess(Empty empty) {
        if (view != null) {
          view.onSpecialRemoved();
        }
      }
    });
  }

  public void restoreSpecial(String id) {
    smxcApi.confirmOrder(id).enqueue(new ApiCallback<Empty>(getContext()) {
      @Override public void onSuccess(Empty empty) {
        if (view != null) {
          view.onSpecialRestored();
        }
      }
    });
  }

  public void checkSpecialStatus(String id) {
    smxcApi.queryOrderResult(id).enqueue(new ApiCallback<JsonObject>(getContext()) {
      @Override public void onSuccess(JsonObject o) {
        if (view != null && o != null) {
          // The boolean is the "result" field of the reply, read by JsonUtils.getBoolean; a null
          // reply sends nothing.
          view.showSpecialStatus(JsonUtils.getBoolean(o, "result"));
        }
      }
    });
  }

  public interface UserSpecialView extends BaseView {

    void showSpecialDetail(UserSpecialDetailVO detail);

    void showSpecialList(ArrayList<UserSpecialVO> specials);

    void showSpecialStatus(boolean orderTop);

    void onSpecialRestored();

    void onSpecialRemoved();
  }
}
