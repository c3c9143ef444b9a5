/*
 * Fills the home tab from two presenters, which are created and attached in onCreate and detached
 * in onDestroy, so they live across re-creations of the view. Once the views are found, loadHome
 * reads the application's current location, shows its city name and starts every load, and each
 * result comes back through one of the view methods below, which fills one text view or container.
 * Pull to refresh calls startRefresh on both presenters and runs the same loads again; a presenter
 * ends the spinner through stopRefreshing. Tapping the city fetches a city list, offers it in a
 * dialog and, once the switch succeeds, posts CitySwitchEvent and loads everything again.
 */
package com.ralsarex.huijia.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralsarex.framework.util.MoneyUtils;
import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.UrlConfig;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.event.CitySwitchEvent;
import com.ralsarex.huijia.event.RefreshUserEvent;
import com.ralsarex.huijia.pub.PageRouter;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.home.HomeMenuPresenter;
import com.ralsarex.huijia.ui.home.HomePagePresenter2;
import com.ralsarex.huijia.ui.view.GridMenuLayout;
import com.ralsarex.huijia.util.JsonUtils;
import com.ralsarex.smxc.bean.AppMenuFloorVO;
import com.ralsarex.smxc.bean.CityBean;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.bean.WeatherReturnVO;
import com.ralsarex.smxc.ui.activity.ProductActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * Home tab: runs the menu presenter and the floor presenter and shows what they deliver as plain
 * text and menu grids. Pull to refresh restarts both.
 */
public class HomeFragment extends HuijiaFragment implements HomeMenuPresenter.HomeMenuView,
        HomePagePresenter2.HomePageView, SwipeRefreshLayout.OnRefreshListener {

    public static final String TITLE = "首页";

    /**
     * Both presenters are created in onCreate, so they exist before onViewCreated calls loadHome
     * and outlast any single view.
     */
    private HomeMenuPresenter menuPresenter;
    private HomePagePresenter2 pagePresenter;

    /**
     * These views are found in onViewCreated and are unset before it; every view method below
     * writes to one of them.
     */
    private SwipeRefreshLayout refreshLayout;
    private TextView tvCity;
    private TextView tvWeather;
    private TextView tvUnread;
    private TextView tvUser;
    private TextView tvServiceAvailable;
    private TextView tvStatus;
    private TextView tvCoupon;
    private LinearLayout llPromotions;
    private LinearLayout llFloors;
    private LinearLayout llAdvisory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuPresenter = new HomeMenuPresenter();
        // Attaching before any load keeps results from arriving with no view to receive them.
        menuPresenter.attachView(this);
        pagePresenter = new HomePagePresenter2();
        pagePresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching ends the link that attachView made in onCreate.
        menuPresenter.detachView();
        pagePresenter.detachView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.home_refresh_layout);
        tvCity = (TextView) view.findViewById(R.id.tv_home_city);
        tvWeather = (TextView) view.findViewById(R.id.tv_home_weather);
        tvUnread = (TextView) view.findViewById(R.id.tv_home_unread);
        tvUser = (TextView) view.findViewById(R.id.tv_home_user);
        tvServiceAvailable = (TextView) view.findViewById(R.id.tv_home_service_available);
        tvStatus = (TextView) view.findViewById(R.id.tv_home_status);
        tvCoupon = (TextView) view.findViewById(R.id.tv_home_coupon);
        llPromotions = (LinearLayout) view.findViewById(R.id.ll_home_promotions);
        llFloors = (LinearLayout) view.findViewById(R.id.ll_home_floors);
        llAdvisory = (LinearLayout) view.findViewById(R.id.ll_home_advisory);

        refreshLayout.setOnRefreshListener(this);
        // The city tap only starts a request. The dialog appears later, when showCities is called
        // with the list.
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is offered once the city list has arrived (showCities).
                menuPresenter.loadCities();
            }
        });
        // The coupon entry always opens the fixed route coupon_daily; the UrlConfig shown in
        // showUrlConfig changes only its title.
        tvCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.getInstance().open(getActivity(), "coupon_daily");
            }
        });
        // loadHome runs only after the views are found, because it writes tvCity at once.
        loadHome();
    }

    /**
     * Loads everything the home shows, for the current location.
     */
    private void loadHome() {
        // The same location supplies the city name, the coordinates for the service-area check and
        // the city check, so all three agree for one load.
        Location location = HuijiaApplication.getInstance().getLocation();
        tvCity.setText(location.getCityName());

        // Each call only starts a load. Its result comes back through the matching view method of
        // this fragment, not here.
        menuPresenter.loadCouponConfig();
        menuPresenter.loadMenuVersion();
        pagePresenter.refreshMenu();
        pagePresenter.loadUnreadCount();
        pagePresenter.checkServiceArea(location.getLatitude(), location.getLongitude());
        pagePresenter.updateCityAvailability(location);
        // The user is requested only when signed in. When signed out, tvUser keeps whatever text
        // it had.
        if (HuijiaApplication.getInstance().isLoggedIn()) {
            pagePresenter.loadUserInfo();
        }
        pagePresenter.loadWeather();
        pagePresenter.loadVipMenu();
        pagePresenter.loadAdvisory();
    }

    @Override
    public void onRefresh() {
        // Both presenters are told first, then the normal loads run; the spinner stays on until
        // stopRefreshing is called.
        menuPresenter.startRefresh();
        pagePresenter.startRefresh();
        loadHome();
    }

    @Override
    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showUrlConfig(UrlConfig config) {
        // The coupon entry is shown only once a config arrives.
        tvCoupon.setVisibility(View.VISIBLE);
        tvCoupon.setText(config.getTitle());
    }

    @Override
    public void showMenu11(AppMenuVO data) {
        // Each showMenuNN call routes its data to one fixed grid, with no other difference.
        showMenu(R.id.gm_home_menu_11, data);
    }

    @Override
    public void showMenu12(AppMenuVO data) {
        showMenu(R.id.gm_home_menu_12, data);
    }

    @Override
    public void showMenu13(AppMenuVO data) {
        showMenu(R.id.gm_home_menu_13, data);
    }

    @Override
    public void showMenu14(AppMenuVO data) {
        showMenu(R.id.gm_home_menu_14, data);
    }

    @Override
    public void showMenu15(AppMenuVO data) {
        showMenu(R.id.gm_home_menu_15, data);
    }

    @Override
    public void showMenu81(AppMenuVO data) {
        showMenu(R.id.gm_home_menu_81, data);
    }

    @Override
    public void updateVipMenu(AppMenuVO data) {
        showMenu(R.id.gm_home_vip_menu, data);
    }

    /**
     * Clears the grid first, because GridMenuLayout.setMenu only appends. A second delivery
     * therefore replaces the old items instead of doubling them.
     */
    private void showMenu(int id, AppMenuVO data) {
        GridMenuLayout layout = (GridMenuLayout) getView().findViewById(id);
        layout.removeAllViews();
        // Menu 12 may arrive as null and then shows nothing.
        if (data != null) {
            layout.setMenu(data, R.layout.layout_menu_main);
        }
    }

    @Override
    public void showPromotions(ArrayList<ProductVO> list) {
        // Clearing before filling makes a refresh replace the list. A null list leaves the
        // container empty.
        llPromotions.removeAllViews();
        if (list == null) {
            return;
        }
        for (final ProductVO product : list) {
            // For example, a product named A with a sale price p shows as "优惠：A ¥" followed by
            // MoneyUtils.formatMoney(p).
            TextView item = addLine(llPromotions, "优惠：" + product.getProductName() + " ¥"
                    + MoneyUtils.formatMoney(product.getSalePrice()));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ProductActivity.class);
                    // The tapped product goes whole to ProductActivity as the "product_vo" extra.
                    // Each listener captures its own final product.
                    intent.putExtra("product_vo", product);
                    launchActivity(intent);
                }
            });
        }
    }

    @Override
    public void showFloorMenu(ArrayList<AppMenuFloorVO> list) {
        llFloors.removeAllViews();
        if (list == null) {
            return;
        }
        // One plain line per floor, with its name; the floors get no click handling.
        for (AppMenuFloorVO floor : list) {
            addLine(llFloors, "楼层：" + floor.getFloorName());
        }
    }

    @Override
    public void showUnreadCount(int unreadCount) {
        tvUnread.setText("消息 " + unreadCount);
    }

    @Override
    public void showStatus(boolean isAvailable, String msg) {
        // For example, isAvailable true with msg "x" shows the available text followed by "：x". A
        // null msg adds nothing after the text.
        tvStatus.setText((isAvailable ? "当前位置可上门服务" : "当前位置暂不在服务区域")
                + (msg == null ? "" : "：" + msg));
    }

    @Override
    public void showServiceAvailable(boolean isSuccess) {
        // Reports whether the city has the service, which is separate from showStatus's verdict on
        // the exact location.
        tvServiceAvailable.setText(isSuccess ? "本城市已开通上门洗车" : "本城市暂未开通上门洗车");
    }

    @Override
    public void showCities(final ArrayList<CityBean> cities) {
        // names is parallel to cities, so the dialog's index which picks the matching CityBean.
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getCityName();
        }
        new AlertDialog.Builder(getActivity()).setTitle("选择城市")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CityBean city = cities.get(which);
                        Location current = HuijiaApplication.getInstance().getLocation();
                        // The new location takes the chosen city's id and name but keeps the
                        // current latitude and longitude, so only the city changes.
                        Location location = new Location();
                        location.setCityCode(city.getCityId());
                        location.setCityName(city.getCityName());
                        location.setLatitude(current.getLatitude());
                        location.setLongitude(current.getLongitude());
                        // The outcome arrives in showCityResult.
                        menuPresenter.switchCity(location);
                    }
                }).show();
    }

    @Override
    public void showCityResult(boolean isSuccess) {
        if (isSuccess) {
            // The event goes out to other subscribers before loadHome, which reads the location
            // from the application again.
            EventBus.getDefault().post(new CitySwitchEvent());
            loadHome();
        } else {
            // On failure nothing is reloaded, and the previous city stays shown.
            ToastUtils.show("该城市暂未开通服务");
        }
    }

    @Subscribe
    public void onEvent(RefreshUserEvent event) {
        // Reloads only the user line, through the same presenter call that loadHome makes when
        // signed in.
        pagePresenter.loadUserInfo();
    }

    @Override
    public void onGetUserInfo(UserVO user) {
        // For example, the nickname N shows as "您好，N".
        tvUser.setText("您好，" + user.getNickName());
    }

    @Override
    public void updateWeather(WeatherReturnVO weather) {
        // Shows the weather and temperature joined by one space.
        tvWeather.setText(weather.getWeather() + " " + weather.getTemperature());
    }

    @Override
    public void updateMemberAdvisory(ArrayList<JsonObject> list) {
        // Cleared first, as with promotions, so each delivery replaces the list.
        llAdvisory.removeAllViews();
        for (JsonObject item : list) {
            // The title is read from each item's "title" member through JsonUtils.
            addLine(llAdvisory, "资讯：" + JsonUtils.getString(item, "title"));
        }
    }

    /**
     * Returns the new line so a caller such as showPromotions can attach a click listener to it.
     */
    private TextView addLine(LinearLayout parent, String text) {
        TextView line = new TextView(getActivity());
        line.setPadding(0, 8, 0, 8);
        line.setText(text);
        parent.addView(line);
        return line;
    }
}
