/*
 * Stores the fetched user in the application and, the first time for each presenter, logs into the
 * account helper with the phone and a display name built from the member name and phone. It then
 * passes the user to the home page view if one is attached.
 */
package com.ralsarex.huijia.ui.home;

import android.content.Context;

import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.smxc.account.AccountHelper;

class UserInfoCallback extends ApiCallback<UserVO> {

    final HomePagePresenter2 presenter;

    UserInfoCallback(HomePagePresenter2 presenter, Context context, boolean showProgress) {
        super(context, showProgress);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserVO data) {
        // The user is stored before the view check. An empty body stores null and goes no further.
        HuijiaApplication.getInstance().setUserVO(data);
        // loginOnce is kept on the presenter, so a new presenter logs in again even for the same
        // user.
        if (data != null && !presenter.loginOnce) {
            presenter.loginOnce = true;

            AccountHelper.login(data.getPhone(), StringUtils.getDisplayName(data.getMemberName(),
                    data.getPhone()));
        }

        if (presenter.view != null && data != null) {
            presenter.view.onGetUserInfo(data);
        }
    }
}
