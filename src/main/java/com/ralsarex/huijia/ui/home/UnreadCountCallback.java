/*
 * Delivers the unread count from a flag response to the home page view. It skips a null response
 * and a detached view, and reads the view when the answer arrives.
 */
package com.ralsarex.huijia.ui.home;

import android.content.Context;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.FlagVO;

class UnreadCountCallback extends ApiCallback<FlagVO> {

    final HomePagePresenter2 presenter;

    UnreadCountCallback(HomePagePresenter2 presenter, Context context, boolean showProgress) {
        super(context, showProgress);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FlagVO data) {
        if (data != null && presenter.view != null) {
            presenter.view.showUnreadCount(data.getUnreadNum());
        }
    }
}
