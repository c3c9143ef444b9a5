/*
 * Wraps four server calls for the evaluation screen, and each reply reaches the view only while a
 * view is attached. loadEvaluate sends two independent requests, so showEvaluate and setLinkId may
 * arrive in either order.
 */
package com.ralsarex.smxc.ui.order;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.BaseView;
import com.ralsarex.huijia.util.JsonUtils;
import com.ralsarex.smxc.bean.EvaluateRespVO;

/**
 * An order's evaluation and its worker's place among the user's frequent workers.
 */
public class EvaluatePresenter extends BasePresenter<EvaluatePresenter.View> {

  /**
   * Loads the evaluation and the order's share link id.
   */
  public void loadEvaluate(String orderId) {
    smxcApi.getOrderEvaluate(orderId).enqueue(new ApiCallback<EvaluateRespVO>(getContext()) {
      @Override public void onSuccess(EvaluateRespVO evaluate) {
        if (view != null) {
          // An empty reply is reported as a load error, the same as a failed request.
          if (evaluate != null) {
            view.showEvaluate(evaluate);
          } else {
            view.onLoadError();
          }
        }
      }

      @Override public void onError(String code, String message) {
        super.onError(code, message);
        if (view != null) {
          view.onLoadError();
        }
      }
    });
    // There is no onError override here, so a failed link request never reaches the view and the
    // link id stays unset.
    smxcApi.getOrderLink(orderId).enqueue(new ApiCallback<JsonObject>(getContext(), false) {
      @Override public void onSuccess(JsonObject o) {
        if (view != null && o != null) {
          view.setLinkId(JsonUtils.getString(o, "linkId"));
        }
      }
    });
  }

  /**
   * The view gets the reply's "result" flag. A null reply or a failure tells it nothing.
   */
  public void checkFrequentAdded(String workerId) {
    smxcApi.checkSpecialExists(workerId).enqueue(new ApiCallback<JsonObject>(getContext(), false) {
      @Override public void onSuccess(JsonObject o) {
        if (view != null && o != null) {
          view.setFrequentAdded(JsonUtils.getBoolean(o, "result"));
        }
      }
    });
  }

  public void addFrequent(String workerId) {
    smxcApi.addSpecial(workerId).enqueue(new ApiCallback<Empty>(getContext()) {
      @Override public void onSuccess(Empty empty) {
        if (view != null) {
          // Only success is reported to the view, with no data from the reply.
          view.showFrequentAdded();
        }
      }
    });
  }

  public interface View extends BaseView {

    void setLinkId(String linkId);

    void onLoadError();

    void showEvaluate(EvaluateRespVO data);

    void showFrequentAdded();

    void setFrequentAdded(boolean added);
  }
}
