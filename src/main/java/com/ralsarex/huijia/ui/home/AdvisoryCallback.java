/*
 * Passes the content of a fetched member advisory page to the home page presenter's view, and does
 * so only when the page, its content list and the view are all present.
 */
package com.ralsarex.huijia.ui.home;

import android.content.Context;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.smxc.bean.AdvisoryVOPage;

class AdvisoryCallback extends ApiCallback<AdvisoryVOPage> {

    final HomePagePresenter2 presenter;

    AdvisoryCallback(HomePagePresenter2 presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(AdvisoryVOPage data) {
        if (data != null && data.getContent() != null && presenter.view != null) {
            presenter.view.updateMemberAdvisory(data.getContent());
        }
    }
}
