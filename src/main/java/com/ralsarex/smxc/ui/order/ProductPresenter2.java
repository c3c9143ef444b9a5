/*
 * Loads a product screen's data: the product list for a type in the current city, an evaluation
 * preview for one product, and the user's info. The user call uses the static UserInfoCallback,
 * which holds the presenter and reads its view each time a reply comes in, so it sees a view that
 * has detached in the meantime.
 */
package com.ralsarex.smxc.ui.order;

import android.content.Context;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.BaseView;
import com.ralsarex.smxc.bean.EvaluatePreviewBean;
import com.ralsarex.smxc.bean.ProductVO;

import java.util.ArrayList;

public class ProductPresenter2 extends BasePresenter<ProductPresenter2.ProductView> {

  public void loadProducts(String productType) {
    // The city code comes from the application's location at call time; a null location throws
    // before the request is sent.
    Location location = HuijiaApplication.getInstance().getLocation();
    smxcApi.getCategoryProducts(productType, location.getCityCode())
        .enqueue(new ApiCallback<ArrayList<ProductVO>>(getContext()) {
          @Override public void onSuccess(ArrayList<ProductVO> o) {
            // A null or empty list is dropped, so showProducts always receives at least one
            // product.
            if (!CollectionUtils.isEmpty(o) && view != null) {
              view.showProducts(o);
            }
          }
        });
  }

  public void loadEvaluatePreview(String productId) {
    smxcApi.getEvaluatePreview(productId).enqueue(new ApiCallback<EvaluatePreviewBean>(getContext(), false) {
      @Override public void onSuccess(EvaluatePreviewBean evaluatePreviewBean) {
        if (evaluatePreviewBean != null && view != null) {
          view.showEvaluatePreview(evaluatePreviewBean);
        }
      }
    });
  }

  public void loadUserInfo() {
    smxcApi.getUserInfo().enqueue(new UserInfoCallback(this, getContext(), false));
  }

  static class UserInfoCallback extends ApiCallback<UserVO> {

    final ProductPresenter2 presenter;

    UserInfoCallback(ProductPresenter2 presenter, Context context, boolean showLoading) {
      super(context, showLoading);
      this.presenter = presenter;
    }

    @Override public void onSuccess(UserVO userVO) {
      if (userVO != null && presenter.view != null) {
        presenter.view.showUserInfo(userVO);
      }
    }

    /**
     * When ApiCallback calls this hook, the view gets null. Since onSuccess never passes null,
     * null marks the failed lookup.
     */
    @Override protected void onRequestFailed() {
      if (presenter.view != null) {
        presenter.view.showUserInfo(null);
      }
    }
  }

  public interface ProductView extends BaseView {

    void showProducts(ArrayList<ProductVO> productVOs);

    void showEvaluatePreview(EvaluatePreviewBean evaluatePreviewBean);

    void showUserInfo(UserVO userVO);
  }
}
