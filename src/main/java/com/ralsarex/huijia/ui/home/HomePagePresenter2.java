/*
 * Drives the home page. It checks the menu version and loads floor menus, keeps a refreshing flag
 * with a 5 second timeout and checks the service area. It also starts the user, unread count,
 * weather, VIP menu and advisory requests, whose callback classes write into this presenter's
 * view. loadMenuVersion skips the floor request when it is not forced, the stored menu 1 version
 * string matches and a non-empty floor list is cached. startRefresh forces that check, then sets
 * the refreshing flag, so later non-forced checks are ignored until an answer arrives or the
 * timeout fires.
 */
package com.ralsarex.huijia.ui.home;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.ralsarex.framework.cache.CacheManager;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.LogUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.AppMenuVersionVO;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.BaseView;
import com.ralsarex.huijia.util.JsonUtils;
import com.ralsarex.smxc.bean.AppMenuFloorVO;
import com.ralsarex.smxc.bean.WeatherReturnVO;

import java.util.ArrayList;

import retrofit2.Call;

public class HomePagePresenter2 extends BasePresenter<HomePagePresenter2.HomePageView> {

    /**
     * Bound to the Looper of the thread that creates the presenter; it only runs timeoutTask.
     */
    private Handler handler = new Handler();

    /**
     * While true, loadMenuVersion sends nothing. The version answer, its error or timeoutTask
     * clears it.
     */
    private boolean refreshing;

    private long refreshStartTime;

    /**
     * Set by the first user info answer, so the account login runs once per presenter.
     */
    boolean loginOnce;


    /**
     * Ends a refresh 5 seconds after startRefresh if no version answer has cleared the flag first.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (refreshing && view != null) {
                refreshing = false;
                view.stopRefreshing();
            }
        }
    };

    public void refreshMenu() {
        loadMenuVersion(false);
    }

    /**
     * Example: a stored version of 5, a server version of 5, cached floors and force false make no
     * floor request and only stop the refresh; force true or a server version of 6 reloads the
     * floors. Every non-null answer stores the new menu 1 version string.
     */
    public void loadMenuVersion(final boolean force) {
        if (!refreshing) {
            Location city = HuijiaApplication.getInstance().getLocation();
            String cityCode = city.getCityCode();
            smxcApi.getMenuVersion("android", "v6.0.0", cityCode).enqueue
                    (new ApiCallback<AppMenuVersionVO>(getContext(), false) {
                        @Override
                        public void onSuccess(AppMenuVersionVO vo) {
                            // 完成刷新动作后，置刷新标记为false，允许重复刷新

                            refreshing = false;

                            // A null answer leaves the stored version unchanged and reloads the
                            // floors.
                            if (vo == null) {
                                loadFloorMenu();
                            } else {
                                // 刷新服务器时间
                                HuijiaApplication.getInstance().setNowDate(vo.getNowDate());

                                ArrayList<AppMenuFloorVO> homeFloorMenuList = (ArrayList<AppMenuFloorVO>) CacheManager.getInstance().getObject("home_floor_menu");
                                String oldVersion = CacheManager.getInstance().getString("menu_version");

                                if (!force && !CollectionUtils.isEmpty(homeFloorMenuList) &&
                                        !TextUtils.isEmpty(oldVersion) && oldVersion.equals
                                        (vo.getMenu1Version())) {
                                    if (view != null) {
                                        view.stopRefreshing();
                                    }
                                } else {
                                    //版本有变化或者版本缓存、楼层信息缓存被清除
                                    loadFloorMenu();
                                }

                                // 缓存版本
                                CacheManager.getInstance().putString("menu_version", vo
                                        .getMenu1Version());
                            }
                        }

                        @Override
                        public void onError(String errCode, String errInfo) {
                            super.onError(errCode, errInfo);
                            // 完成刷新动作后，置刷新标记为false，允许重复刷新
                            refreshing = false;
                            loadFloorMenu();
                        }
                    });
        }
    }

    /**
     * An empty or null result is shown but not cached, so an earlier list survives. On error the
     * cached list, possibly null, is shown instead, and the stored version is dropped so the next
     * check loads the floors again.
     */
    public void loadFloorMenu() {
        smxcApi.getFloorMenu("v6.0.0", HuijiaApplication.getInstance().getLocation().getCityCode()).enqueue
                (new ApiCallback<ArrayList<AppMenuFloorVO>>(getContext(), false) {
                    @Override
                    public void onSuccess(ArrayList<AppMenuFloorVO> data) {
                        if (view != null) {
                            // Stops the refresh before showing the list, and the list is shown
                            // even when it is null or empty.
                            view.stopRefreshing();
                            view.showFloorMenu(data);
                        }
                        if (!CollectionUtils.isEmpty(data)) {
                            CacheManager.getInstance().put("home_floor_menu", data);
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                        CacheManager.getInstance().putString("menu_version", null);
                        if (view != null) {
                            view.stopRefreshing();
                            // 加载缓存菜单页面
                            ArrayList<AppMenuFloorVO> homeFloorMenuList = (ArrayList<AppMenuFloorVO>) CacheManager.getInstance().getObject("home_floor_menu");
                            view.showFloorMenu(homeFloorMenuList);
                        }
                    }
                });
    }

    /**
     * Compares the code with one fixed city code. view is used without a null check, so a view
     * must be attached.
     */
    public void updateCityAvailability(Location city) {
        if (city.getCityCode().equals("320800")) {
            view.showServiceAvailable(true);
        } else {
            view.showServiceAvailable(false);
        }
    }

    /**
     * The API takes longitude first, the reverse of this method's order. The area counts as
     * available for any result value other than exactly "fail".
     */
    public void checkServiceArea(double lat, double lng) {
        // 服务区域验证
        smxcApi.checkAddress(lng, lat).enqueue(new ApiCallback<JsonObject>(getContext()) {

            @Override
            public void onSuccess(JsonObject data) {
                if (view != null && data != null) {
                    view.showStatus(!"fail".equals(JsonUtils.getString(data,
                            "result")), JsonUtils.getString(data, "message"));
                }
            }

            // Overridden empty without calling super, so a network failure skips the base handling
            // and leaves the view untouched.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    /**
     * Calls loadMenuVersion(true) before setting refreshing, because with the flag already set
     * that call would return without sending a request.
     */
    public void startRefresh() {
        loadMenuVersion(true);

        refreshing = true;
        refreshStartTime = android.os.SystemClock.elapsedRealtime();
        LogUtils.log("startRefreshTime=" + refreshStartTime);
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, 5000L);
    }

    public void loadUnreadCount() {
        // The callback classes keep this presenter and read view when the answer arrives, so a
        // view that was detached in the meantime is skipped.
        smxcApi.getFlag().enqueue(new UnreadCountCallback(this, getContext(), false));
    }

    public void loadUserInfo() {
        smxcApi.getUserInfo().enqueue(new UserInfoCallback(this, getContext(), false));
    }

    public void loadWeather() {
        smxcApi.getWeather(HuijiaApplication.getInstance().getLocation().getCityCode())
                .enqueue(new WeatherCallback(this, getContext(), false));
    }

    public void loadVipMenu() {
        smxcApi.getVipMenu("v6.0.0", HuijiaApplication.getInstance().getLocation().getCityCode())
                .enqueue(new VipMenuCallback(this, getContext()));
    }

    public void loadAdvisory() {
        // First page of the member advisory.
        smxcApi.getMemberAdvisory(0, 10).enqueue(new AdvisoryCallback(this, getContext()));
    }

    /**
     * Implemented by the home page. Every call from this presenter and its callbacks checks for a
     * null view first, except showServiceAvailable.
     */
    public interface HomePageView extends BaseView {

        void showStatus(boolean isAvailable, String msg);

        void showFloorMenu(ArrayList<AppMenuFloorVO> list);

        void showUnreadCount(int unreadCount);

        // 停止刷新
        void stopRefreshing();

        void showServiceAvailable(boolean isSuccess);

        void onGetUserInfo(UserVO user);

        void updateWeather(WeatherReturnVO weather);

        void updateVipMenu(AppMenuVO menu);

        void updateMemberAdvisory(ArrayList<JsonObject> list);
    }
}
