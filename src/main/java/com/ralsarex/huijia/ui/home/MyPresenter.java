/*
 * Loads the profile tab's data through smxcApi and hands it to the attached view. Each method
 * checks sign-in first where a user is needed. Each then enqueues one request, and in its callback
 * reports to the view only if the view is still there. uploadAvatar ends by calling loadUser, so
 * the stored user and the view pick up the change.
 */
package com.ralsarex.huijia.ui.home;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.BaseView;
import com.ralsarex.smxc.bean.UserAutoVO;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Loads what the profile tab shows: the user, the default car and the profile menu. Nothing
 * reaches the view once it has detached.
 */
public class MyPresenter extends BasePresenter<MyPresenter.MyView> {

    /**
     * Signed out, the view gets null without a request. Signed in, the server's user is kept in
     * the application and shown.
     */
    public void loadUser() {
        // When signed out, no request is made, and the view is told null at once.
        if (!HuijiaApplication.getInstance().isLoggedIn()) {
            if (view != null) {
                view.showUser(null);
            }
            return;
        }
        smxcApi.getUserInfo().enqueue(new ApiCallback<UserVO>(getContext(), false) {
            @Override
            public void onSuccess(UserVO data) {
                // A null body is ignored, so the stored user and the view keep what they had.
                if (data != null) {
                    HuijiaApplication.getInstance().setUserVO(data);
                    if (view != null) {
                        view.showUser(data);
                    }
                }
            }
        });
    }

    /**
     * The default car is the first of the user's cars. No cars, or no user, shows null.
     */
    public void loadDefaultCar() {
        if (!HuijiaApplication.getInstance().isLoggedIn()) {
            if (view != null) {
                view.showCar(null);
            }
            return;
        }
        smxcApi.getUserCars().enqueue(new ApiCallback<ArrayList<UserAutoVO>>(getContext(), false) {
            @Override
            public void onSuccess(ArrayList<UserAutoVO> cars) {
                if (view != null) {
                    // For example, cars [A, B] shows A; a null or empty list shows null.
                    view.showCar(CollectionUtils.isEmpty(cars) ? null : cars.get(0));
                }
            }
        });
    }

    /*
     * 个人中心菜单
     */
    public void loadMenu() {
        // The menu depends on the current location's city code.
        String cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();
        smxcApi.getMenu("v6.0.0", "21", cityCode).enqueue(
                new ApiCallback<AppMenuVO>(getContext(), false) {
                    @Override
                    public void onSuccess(AppMenuVO menu) {
                        // A menu with no rows is dropped, so the view keeps any menu it already
                        // shows.
                        if (view != null && menu != null && !CollectionUtils.isEmpty(menu.getRows())) {
                            view.showMenu(menu);
                        }
                    }
                });
    }

    /**
     * Sends the picture as one multipart part, then reloads the user for the new icon.
     */
    public void uploadAvatar(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        smxcApi.uploadAvatar(part).enqueue(new ApiCallback<Empty>(getContext()) {
            @Override
            public void onSuccess(Empty empty) {
                // Reloading after success refreshes both the user stored in the application and
                // the view.
                loadUser();
            }
        });
    }

    /**
     * The callbacks this presenter makes are showMenu, showCar and showUser.
     */
    public interface MyView extends BaseView {

        void showMenu(AppMenuVO appMenuVO);

        void showCar(UserAutoVO autoVO);

        void showUser(UserVO userVO);

        void onToggle(Boolean autoRenew);

        void refreshData();
    }
}
