/*
 * Shows fetched weather on the home page view only when a view is attached and the answer is
 * non-null with a non-empty type id string; otherwise the view is not called at all.
 */
package com.ralsarex.huijia.ui.home;

import android.content.Context;
import android.text.TextUtils;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.smxc.bean.WeatherReturnVO;

class WeatherCallback extends ApiCallback<WeatherReturnVO> {

    final HomePagePresenter2 presenter;

    WeatherCallback(HomePagePresenter2 presenter, Context context, boolean showProgress) {
        super(context, showProgress);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(WeatherReturnVO data) {
        if (presenter.view != null && data != null && !TextUtils.isEmpty(data.getTypeIdStr())) {
            presenter.view.updateWeather(data);
        }
    }
}
