/*
 * Loads the home screen's menu sections, promotions, coupon URL config and city list, caches the
 * answers in CacheManager and pushes them to a HomeMenuView. loadMenuVersion compares fresh
 * per-section versions with the cached version object through isMenuChanged. It reloads only the
 * sections that changed or lost their cache, or all of them via loadAllMenus when no usable
 * version exists. Each request counts one target when it is sent and one progress when it is
 * answered, as messages to timeoutHandler, which stops the view's refresh once progress catches
 * up. startRefresh arms an 8 second timeout for counts that never balance.
 */
package com.ralsarex.huijia.ui.home;

import android.os.Handler;
import android.os.Message;

import com.ralsarex.framework.cache.CacheManager;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.LogUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.AppMenuVersionVO;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.UrlConfig;
import com.ralsarex.huijia.constants.ContentTypes;
import com.ralsarex.huijia.pub.PageRouter;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.BaseView;
import com.ralsarex.smxc.bean.CityBean;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.bean.ProductVOPage;

import java.util.ArrayList;

public class HomeMenuPresenter extends BasePresenter<HomeMenuPresenter.HomeMenuView> implements ContentTypes {

    /**
     * Elapsed-realtime milliseconds at the last startRefresh; handleMessage measures the 8000 ms
     * limit from this value.
     */
    private long refreshStartTime;
    /**
     * Set by startRefresh and cleared by whichever path stops the refresh; the timeout task and
     * the late-message check act only while it is true.
     */
    private boolean refreshing = false;
    /**
     * Created with no Looper argument, so it handles messages on the Looper of the thread that
     * builds the presenter. The counters change only in handleMessage, so every update runs one at
     * a time on that thread.
     */
    private Handler timeoutHandler = new Handler() {

        // Running total of requests sent, taken from arg1 of each message; it is only ever added
        // to, so it accumulates across every refresh of this presenter.
        int target;

        // Running total of requests answered, taken from arg2 of each message; like target, it is
        // only ever added to.
        int progress;

        @Override
        public void handleMessage(Message msg) {
            // addTarget sends arg1=1, arg2=0 and addProgress sends the reverse, so each message
            // raises exactly one counter by one.
            target += msg.arg1;
            progress += msg.arg2;

            LogUtils.log("target=" + target + " progress=" + progress);
            // 请求都结束后关闭刷新
            if (target <= progress) {
                // Example: a version check that reloads two menus brings target to 3, and the
                // version callback's progress then gives 3 against 1; the second menu answer
                // brings progress to 3, so the refresh stops here. Both the stop and the timeout
                // cancel need an attached view.
                if (view != null) {
                    refreshing = false;
                    view.stopRefreshing();

                    // Cancels the pending 8 second timeoutTask so it cannot fire for a refresh
                    // that has already ended.
                    timeoutHandler.removeCallbacks(timeoutTask);
                }
            }

            // 刷新超时后关闭刷新
            long endTime = android.os.SystemClock.elapsedRealtime();
            LogUtils.log("endTime=" + endTime);
            // This check runs only when some message arrives. Example: startRefresh at 1000 ms and
            // a message at 9500 ms gives 8500 > 8000, so the refresh stops even though the counts
            // are unbalanced.
            if (refreshing && endTime - refreshStartTime > 8000L) {
                if (view != null) {
                    refreshing = false;
                    view.stopRefreshing();
                    timeoutHandler.removeCallbacks(timeoutTask);
                }
            }
        }
        ;
    };

    /**
     * Marks a refresh as running and restarts the 8 second timeout; removing the old callback
     * first keeps at most one timeout pending across repeated calls.
     */
    public void startRefresh() {
        refreshing = true;
        refreshStartTime = android.os.SystemClock.elapsedRealtime();
        LogUtils.log("startRefreshTime=" + refreshStartTime);
        timeoutHandler.removeCallbacks(timeoutTask);
        timeoutHandler.postDelayed(timeoutTask, 8000L);
    }

    /**
     * Fallback stop for when no counting message arrives after the limit; it does nothing if the
     * refresh already ended or no view is attached.
     */
    private Runnable timeoutTask = new Runnable() {

        public void run() {
            // 超时后停止刷新
            if (refreshing && view != null) {
                refreshing = false;
                view.stopRefreshing();
            }
        }
    };

    /**
     * Counts one request about to be sent. Message.obtain(timeoutHandler) makes the handler the
     * target, so sendToTarget queues the message there and does not run handleMessage inline.
     */
    private void addTarget() {
        Message msg = Message.obtain(timeoutHandler);
        msg.arg1 = 1;
        msg.arg2 = 0;
        msg.sendToTarget();
    }

    /**
     * Counts one answered request, whether it succeeded or failed. Every request that calls
     * addTarget must reach this once, or the count never balances and only the timeout ends the
     * refresh.
     */
    private void addProgress() {
        Message msg = Message.obtain(timeoutHandler);
        msg.arg1 = 0;
        msg.arg2 = 1;
        msg.sendToTarget();
    }

    /*
     * -------------------------------------------------------------
     * 优惠活动配置信息
     * -------------------------------------------------------------
     */
    public void loadCouponConfig() {
        // Requests the URL config named coupon_daily; a null result or a missing view shows
        // nothing. This request adds no target, so it does not hold the refresh open.
        PageRouter.getInstance().loadUrlConfig(getContext(), "coupon_daily", new ApiCallback<UrlConfig>(getContext(), false) {

            @Override
            public void onSuccess(UrlConfig url) {
                if (url != null && view != null) {
                    view.showUrlConfig(url);
                }
            }

            // Overrides without calling super, so the base ApiCallback error handling is skipped
            // and the message is only logged.
            @Override
            public void onError(String errCode, String errInfo) {
                LogUtils.log(errInfo);
            }
        });
    }

    /*
     * -------------------------------------------------------------
     * 首页菜单-------------------------------------------------------------
     */
    public void loadMenuVersion() {
        // The version request itself counts as one target. Its callbacks add progress after the
        // menu loads they start have added their targets, so the count cannot balance in between.
        addTarget();
        // The city code is read from the application's current location; every section request
        // reads it again, so all of them follow a location set by switchCity.
        Location city = HuijiaApplication.getInstance().getLocation();
        String cityCode = city.getCityCode();
        smxcApi.getMenuVersion("android", "v6.0.0", cityCode).enqueue(
                new ApiCallback<AppMenuVersionVO>(getContext(), false) {

                    @Override
                    public void onSuccess(AppMenuVersionVO vo) {
                        // A null answer leaves nothing to compare against, so every section
                        // reloads and no version is cached.
                        if (vo == null) {
                            // 不使用缓存，请求所有菜单
                            loadAllMenus();
                        } else {
                            // A cached menu 11 that has no rows forces a full reload even when the
                            // versions match. The early return skips the addProgress further down,
                            // so this branch calls addProgress itself; without it the version
                            // request's target would never be matched.
                            AppMenuVO menu11 = (AppMenuVO) CacheManager.getInstance().getObject("11");
                            if (menu11 != null
                                    && CollectionUtils.isEmpty(menu11.getRows())) {
                                loadAllMenus();
                                CacheManager.getInstance().put("menu_version", vo);
                                addProgress();
                                return;
                            }

                            AppMenuVersionVO cache = (AppMenuVersionVO) CacheManager.getInstance()
                                    .getObject("menu_version");
                            if (cache != null) {
                                // 比对新旧版本时检查是否有缓存，若缓存没了，需要重新请求菜单
                                if (isMenuChanged(vo, cache, "11")) {
                                    loadMenu11();
                                }
                                if (isMenuChanged(vo, cache, "12")) {
                                    loadMenu12();
                                }
                                if (isMenuChanged(vo, cache, "13")) {
                                    loadMenu13();
                                }
                                // A change in version 4 reloads both menus 14 and 15;
                                // isMenuChanged likewise treats a missing cache for either one as
                                // a change.
                                if (isMenuChanged(vo, cache, "14")) {
                                    loadMenu14();
                                    loadMenu15();
                                }
                                // Version 5 governs the promotions list, which is cached as
                                // home_promote and not under key 15.
                                if (isMenuChanged(vo, cache, "15")) {
                                    loadPromotions();
                                }
                                // Version 6 governs the content menu, which is requested and
                                // cached under key 81.
                                if (isMenuChanged(vo, cache, "16")) {
                                    loadMenu81();
                                }

                                if (isMenuChanged(vo, cache, "31")) {
                                    // 内容菜单更新时，清除html缓存
                                    CacheManager.getInstance().remove("html_url");
                                }

                            } else {
                                // 没有版本记录，请求所有菜单
                                loadAllMenus();
                            }
                            // *缓存最新版本号
                            CacheManager.getInstance().put("menu_version", vo);
                        }
                        // One progress for the version request itself, reached on both the null
                        // path and the compare path.
                        addProgress();
                    }

                    @Override
                    public void onError(String errCode, String errInfo) {
                        // Progress is counted after falling back, so the failed version request
                        // still balances its own target once the menus' targets are counted.
                        super.onError(errCode, errInfo);

                        // With the versions unknown, every section reloads, and the cached version
                        // object is left as it was.
                        loadAllMenus();
                        addProgress();
                    }
                });
    }

    /*
     * 比较菜单版本，判断菜单是否有更新，或者缓存为空
     */
    private boolean isMenuChanged(AppMenuVersionVO newMenu, AppMenuVersionVO oldMenu,
            String menuType) {
        // Each case compares one version field of the new answer with the cached one. Equal
        // versions still count as changed when a cache entry that the case reloads is missing. Any
        // type outside the seven cases returns false.
        boolean isChanged = false;
        switch (menuType) {
            case "11":
                // The new answer's version is the receiver of equals, so it must not be null.
                // Example: equal menu 1 versions but key 11 gone from the cache gives true, so
                // menu 11 is requested again.
                if (newMenu.getMenu1Version().equals(oldMenu.getMenu1Version())) {
                    Object menu11 = CacheManager.getInstance().getObject(menuType);
                    if (menu11 == null) {
                        isChanged = true;
                    }
                } else {
                    isChanged = true;
                }
                break;
            case "12":
                if (newMenu.getMenu2Version().equals(oldMenu.getMenu2Version())) {
                    Object menu12 = CacheManager.getInstance().getObject(menuType);
                    if (menu12 == null) {
                        isChanged = true;
                    }
                } else {
                    isChanged = true;
                }
                break;
            case "13":
                if (newMenu.getMenu3Version().equals(oldMenu.getMenu3Version())) {
                    Object menu13 = CacheManager.getInstance().getObject(menuType);
                    if (menu13 == null) {
                        isChanged = true;
                    }
                } else {
                    isChanged = true;
                }
                break;
            case "14":
                if (newMenu.getMenu4Version().equals(oldMenu.getMenu4Version())) {
                    // Version 4 covers two cache entries, so a missing entry for either one forces
                    // the reload of both.
                    Object menu14 = CacheManager.getInstance().getObject("14");
                    Object menu15 = CacheManager.getInstance().getObject("15");
                    if (menu14 == null || menu15 == null) {
                        isChanged = true;
                    }
                } else {
                    isChanged = true;
                }
                break;
            case "15":
                if (newMenu.getMenu5Version().equals(oldMenu.getMenu5Version())) {
                    // Checks the promotions cache, which loadPromotions fills only when both the
                    // response and the view were present.
                    if (CacheManager.getInstance().getObject("home_promote") == null) {
                        isChanged = true;
                    }
                } else {
                    isChanged = true;
                }
                break;
            case "16":
                if (newMenu.getMenu6Version().equals(oldMenu.getMenu6Version())) {
                    Object menu81 = CacheManager.getInstance().getObject("81");
                    if (menu81 == null) {
                        isChanged = true;
                    }
                } else {
                    isChanged = true;
                }
                break;
            case "31":
                // The URL version has no cache check, so only a real version difference counts
                // here.
                if (!newMenu.getUrlVersion().equals(oldMenu.getUrlVersion())) {
                    isChanged = true;
                }
                break;
        }

        return isChanged;
    }

    /*
     * 请求所有菜单
     */
    private void loadAllMenus() {
        // With no view attached, nothing is requested and no targets are added. Otherwise seven
        // requests add seven targets, and all of them must answer before the counter stops the
        // refresh.
        if (view != null) {
            loadMenu11();
            loadMenu12();
            loadMenu13();
            loadMenu14();
            loadMenu15();
            loadMenu81();

            loadPromotions();
        }
    }

    /*
     * 第一部分-tab
     */
    public void loadMenu11() {
        // The target is counted before the request is sent, so this request's progress can never
        // arrive ahead of its target.
        addTarget();
        Location city = HuijiaApplication.getInstance().getLocation();
        String cityCode = city.getCityCode();
        smxcApi.getMenu("v6.0.0", "11", cityCode).enqueue(
                new ApiCallback<AppMenuVO>(getContext()) {

                    @Override
                    public void onSuccess(AppMenuVO menu) {
                        addProgress();
                        if (menu != null && view != null) {
                            view.showMenu11(menu);
                        }

                        // The answer is cached whether or not it is null, and whether or not a
                        // view is attached.
                        CacheManager.getInstance().put("11", menu);
                    }

                    @Override
                    public void onError(String errCode, String errInfo) {
                        // Progress is counted on failure too, so a failed section still lets the
                        // refresh finish.
                        addProgress();

                        // 当作版本错误处理，不要return，要清空版本缓存
                        // 根据版本判断是否需要刷新页面
                        CacheManager.getInstance().remove("menu_version");
                    }
                });
    }

    /*
     * 第二部分-服务
     */
    public void loadMenu12() {
        addTarget();
        Location city = HuijiaApplication.getInstance().getLocation();
        String cityCode = city.getCityCode();
        smxcApi.getMenu("v6.0.0", "12", cityCode).enqueue(
                new ApiCallback<AppMenuVO>(getContext()) {

                    @Override
                    public void onSuccess(AppMenuVO data) {
                        addProgress();
                        if (view != null) {
                            // Unlike the other sections, menu 12 is passed to the view even when
                            // it is null.
                            view.showMenu12(data);
                        }

                        CacheManager.getInstance().put("12", data);
                    }

                    @Override
                    public void onError(String errCode, String errInfo) {
                        addProgress();

                        // Dropping the cached version makes the next loadMenuVersion take the
                        // no-record path and reload every section.
                        CacheManager.getInstance().remove("menu_version");
                    }
                });
    }

    /*
     * 第三部分-时令
     */
    public void loadMenu13() {
        addTarget();
        Location city = HuijiaApplication.getInstance().getLocation();
        String cityCode = city.getCityCode();
        smxcApi.getMenu("v6.0.0", "13", cityCode).enqueue(
                new ApiCallback<AppMenuVO>(getContext()) {

                    @Override
                    public void onSuccess(AppMenuVO menu) {
                        addProgress();
                        if (menu != null && view != null) {
                            view.showMenu13(menu);
                        }

                        CacheManager.getInstance().put("13", menu);
                    }

                    @Override
                    public void onError(String errCode, String errInfo) {
                        addProgress();

                        CacheManager.getInstance().remove("menu_version");
                    }
                });
    }

    /**
     * Follows the same pattern as loadMenu11 for section 14; within this class it is always called
     * together with loadMenu15.
     */
    public void loadMenu14() {
        addTarget();
        Location city = HuijiaApplication.getInstance().getLocation();
        String cityCode = city.getCityCode();
        smxcApi.getMenu("v6.0.0", "14", cityCode).enqueue(
                new ApiCallback<AppMenuVO>(getContext()) {

                    @Override
                    public void onSuccess(AppMenuVO data) {
                        addProgress();
                        if (data != null && view != null) {
                            view.showMenu14(data);
                        }

                        CacheManager.getInstance().put("14", data);
                    }

                    @Override
                    public void onError(String errCode, String errInfo) {
                        addProgress();
                        CacheManager.getInstance().remove("menu_version");
                    }
                });
    }

    public void loadMenu15() {
        addTarget();
        Location city = HuijiaApplication.getInstance().getLocation();
        String cityCode = city.getCityCode();
        smxcApi.getMenu("v6.0.0", "15", cityCode).enqueue(
                new ApiCallback<AppMenuVO>(getContext()) {

                    @Override
                    public void onSuccess(AppMenuVO data) {
                        addProgress();
                        if (data != null && view != null) {
                            view.showMenu15(data);
                        }

                        CacheManager.getInstance().put("15", data);
                    }

                    @Override
                    public void onError(String errCode, String errInfo) {
                        addProgress();
                        CacheManager.getInstance().remove("menu_version");
                    }
                });
    }

    /*
     * 内容菜单
     */
    public void loadMenu81() {
        // Content menu section, loaded when version 6 changes and cached under key 81, where
        // isMenuChanged looks for it.
        addTarget();
        Location city = HuijiaApplication.getInstance().getLocation();
        String cityCode = city.getCityCode();
        smxcApi.getMenu("v6.0.0", "81", cityCode).enqueue(
                new ApiCallback<AppMenuVO>(getContext()) {

                    @Override
                    public void onSuccess(AppMenuVO data) {
                        addProgress();
                        if (data != null && view != null) {
                            view.showMenu81(data);
                        }

                        CacheManager.getInstance().put("81", data);
                    }

                    @Override
                    public void onError(String errCode, String errInfo) {
                        addProgress();
                        CacheManager.getInstance().remove("menu_version");
                    }
                });
    }

    /*
     * 优惠活动
     */
    public void loadPromotions() {
        // The promotions request counts as one more refresh target, like the menu sections.
        addTarget();
        Location city = HuijiaApplication.getInstance().getLocation();
        String cityCode = city.getCityCode();
        smxcApi.getRebateProducts(cityCode, "v6.0.0", 0, 20).enqueue(
                new ApiCallback<ProductVOPage>(getContext(), false) {

                    @Override
                    public void onSuccess(ProductVOPage data) {
                        addProgress();
                        if (data != null && view != null) {
                            view.showPromotions(data.getContent());
                            // The list is cached only when a view was attached, so an answer that
                            // arrives with no view leaves home_promote unset, and the next version
                            // check reloads promotions.
                            CacheManager.getInstance().put("home_promote", data.getContent());
                        }
                    }

                    @Override
                    public void onError(String errCode, String errInfo) {
                        // Progress is counted before the base error handling runs; unlike the menu
                        // sections, a failure here keeps the cached version.
                        addProgress();
                        super.onError(errCode, errInfo);
                    }
                });
    }

    /**
     * Implemented by the home screen. Every call this presenter makes on it is guarded by a
     * view-null check.
     */
    public interface HomeMenuView extends BaseView {

        void showUrlConfig(UrlConfig config);

        void showMenu11(AppMenuVO data);

        void showMenu12(AppMenuVO data);

        void showMenu13(AppMenuVO data);

        void showMenu14(AppMenuVO data);

        void showMenu15(AppMenuVO data);

        void showMenu81(AppMenuVO data);

        void stopRefreshing();

        void showCityResult(boolean isSuccess);

        void showPromotions(ArrayList<ProductVO> list);

        void showCities(ArrayList<CityBean> list);
    }

    /*
     * 城市列表
     */
    public void loadCities() {
        // Stored under "smxc_city", where switchCity looks for the served cities.
        smxcApi.getCities().enqueue(new ApiCallback<ArrayList<CityBean>>(getContext(), false) {

            @Override
            public void onSuccess(ArrayList<CityBean> list) {
                // An empty or null list is neither cached nor shown.
                if (!CollectionUtils.isEmpty(list)) {
                    CacheManager.getInstance().put("smxc_city", list);
                    if (view != null) {
                        view.showCities(list);
                    }
                }
            }
        });
    }

    /*
     * 切换城市
     */

    public void switchCity(final Location location) {
        // Uses the city list cached by loadCities if there is one; otherwise it fetches the list
        // without caching it.
        Object cities = CacheManager.getInstance().getObject("smxc_city");
        if (!CollectionUtils.isEmpty((ArrayList<CityBean>) cities)) {
            for (CityBean city : (ArrayList<CityBean>) cities) {
                // A city matches when its id equals the city code of the requested location.
                if (city.getCityId().equals(location.getCityCode())) {
                    // Clearing the whole cache drops the menus, the cached version object and the
                    // city list, so the next loadMenuVersion finds no version and reloads every
                    // section for the new city.
                    CacheManager.getInstance().clear();
                    HuijiaApplication.getInstance().setLocation(location);

                    if (view != null) {
                        view.showCityResult(true);
                        return;
                    }
                }
            }
            // No cached city matched, so the switch is refused and the current location stays as
            // it was.
            if (view != null) {
                view.showCityResult(false);
            }
        } else {
            smxcApi.getCities().enqueue(
                    new ApiCallback<ArrayList<CityBean>>(getContext(), false) {

                        @Override
                        public void onSuccess(ArrayList<CityBean> list) {
                            // An empty fetched list reports nothing to the view, neither success
                            // nor failure.
                            if (!CollectionUtils.isEmpty(list)) {
                                for (CityBean city : list) {
                                    if (city.getCityId().equals(location.getCityCode())) {
                                        // 清空缓存
                                        CacheManager.getInstance().clear();
                                        HuijiaApplication.getInstance().setLocation(location);

                                        if (view != null) {
                                            view.showCityResult(true);
                                            return;
                                        }
                                    }
                                }

                                // The fetched list had no match, so the location is kept.
                                if (view != null) {
                                    view.showCityResult(false);
                                }
                            }
                        }
                    });
        }
    }
}
