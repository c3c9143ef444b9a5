/*
 * Passes a fetched VIP menu to the home page view. It does nothing when the menu is null or no
 * view is attached at the moment the answer arrives.
 */
package com.ralsarex.huijia.ui.home;

import android.content.Context;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.AppMenuVO;

class VipMenuCallback extends ApiCallback<AppMenuVO> {

    final HomePagePresenter2 presenter;

    VipMenuCallback(HomePagePresenter2 presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(AppMenuVO data) {
        if (presenter.view != null && data != null) {
            presenter.view.updateVipMenu(data);
        }
    }
}
