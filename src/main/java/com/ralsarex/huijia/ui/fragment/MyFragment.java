/*
 * Shows the signed-in user's profile summary, default car and a city-dependent menu, and routes
 * taps to the matching screens. A MyPresenter attached in onCreate does the loading and calls back
 * showUser, showCar and showMenu, which fill the bound views and cache userVo and carVo for later
 * clicks. onViewCreated triggers the first load, and EventBus events (car edits, payment results,
 * password changes, city switches, code events) reload only the affected part. Picking an avatar
 * returns through onActivityResult and is passed to the presenter for upload.
 */
package com.ralsarex.huijia.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsarex.framework.util.MoneyUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.track.TrackParams;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.event.ActivateInviteCodeEvent;
import com.ralsarex.huijia.event.ChangePasswordEvent;
import com.ralsarex.huijia.event.CitySwitchEvent;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.EditCarEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.event.RefreshUserEvent;
import com.ralsarex.huijia.pub.ImageLoader;
import com.ralsarex.huijia.ui.activity.CarFilesActivity;
import com.ralsarex.huijia.ui.activity.EditCarActivity;
import com.ralsarex.huijia.ui.activity.ImageSelectActivity;
import com.ralsarex.huijia.ui.activity.MyAccountActivity;
import com.ralsarex.huijia.ui.activity.MyBankCardActivity;
import com.ralsarex.huijia.ui.activity.MyCarActivity;
import com.ralsarex.huijia.ui.activity.MyMessageActivity;
import com.ralsarex.huijia.ui.activity.MyPersonalInfoActivity;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.home.MyPresenter;
import com.ralsarex.huijia.ui.view.GridMenuLayout;
import com.ralsarex.smxc.bean.UserAutoVO;
import com.ralsarex.smxc.ui.activity.CouponHomeActivity;
import com.ralsarex.smxc.ui.activity.LoginActivity;
import com.ralsarex.smxc.ui.activity.MySmxcWashCardActivity;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;

public class MyFragment extends HuijiaFragment
        implements MyPresenter.MyView {

    public static final String TITLE = "我的";
    /**
     * Filled by MyFragment$$ViewBinder.bind and nulled again by its unbind, which onDestroyView
     * reaches through ButterKnife.unbind.
     */
    @Bind(R.id.my_user_photo) CircleImageView civ_my_user_photo;
    @Bind(R.id.my_username) TextView tv_my_username;
    @Bind(R.id.tv_add_car) View tv_add_car;
    @Bind(R.id.tv_account) TextView tv_account;
    @Bind(R.id.tv_vouchers) TextView tv_vouchers;
    @Bind(R.id.tv_smxc_cards) TextView tv_smxc_cards;
    @Bind(R.id.tv_bankcard) TextView tv_bankcard;

    @Bind(R.id.iv_car_brand) ImageView iv_car_brand;
    @Bind(R.id.tv_car_num) TextView tv_car_num;
    @Bind(R.id.tv_car_info) TextView tv_car_info;
    @Bind(R.id.tv_cars) TextView tv_cars;
    @Bind(R.id.tv_car_list) TextView tv_car_list;

    @Bind(R.id.ll_dynamic_menu_wrapper) GridMenuLayout ll_dynamic_menu_wrapper;

    /**
     * Lives from onCreate to onDestroy, which spans more than the view's lifetime; refreshData
     * still guards it against null.
     */
    private MyPresenter presenter;
    /**
     * The last non-null car passed to showCar. A null car later does not clear it, and the
     * default-car click reads its auto id.
     */
    private UserAutoVO carVo;
    /**
     * The last non-null user passed to showUser. resetUser leaves it unchanged, so gotoAccountView
     * keeps using it after a reset.
     */
    private UserVO userVo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MyPresenter();
        // The view is attached before any load request, so presenter callbacks have a target to
        // report to.
        presenter.attachView(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load once the bound views exist: user and default car through refreshData, then
        // the menu.
        refreshData();
        presenter.loadMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe
    public void onEvent(EditCarEvent event) {
        // An edited car can change the default car shown here, so both user and car are reloaded.
        refreshData();
    }


    @Override
    public void showMenu(AppMenuVO appMenuVO) {
        // Clears items left from an earlier load, for example after a CitySwitchEvent, before the
        // menu is rebuilt from appMenuVO.
        ll_dynamic_menu_wrapper.removeAllViews();
        ll_dynamic_menu_wrapper.setMenu(appMenuVO, R.layout.layout_menu_main);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        if(presenter!=null){
            presenter.loadUser();
            presenter.loadDefaultCar();
        }
    }

    @Override
    public void showCar(UserAutoVO autoVO) {
        // A null car means no default car. Only the add button is shown again, and the car views
        // keep whatever text they had.
        if (autoVO != null) {
            this.carVo = autoVO;
            tv_add_car.setVisibility(View.GONE);
            ImageLoader.getInstance().display(autoVO.getImagePath(), iv_car_brand);
            tv_car_num.setText(autoVO.getAutoTag());
            // Without a sale name the line is brand and colour, e.g. "X" and "white" give "X
            // white". Otherwise model and sale name are appended with no space between them.
            if(TextUtils.isEmpty(autoVO.getSaleName())){
                tv_car_info.setText(autoVO.getBrand() + " " + autoVO.getColor());
            }
            else{
                tv_car_info.setText(autoVO.getBrand() + " " + autoVO.getModelName()
                        + autoVO.getSaleName());
            }
        } else {
            tv_add_car.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUser(UserVO userVO) {
        // A null user switches the screen to its logged-out placeholders and clears the
        // application's current user.
        if (userVO == null) {
            resetUser();
            return;
        }
        this.userVo = userVO;
        tv_my_username.setText(userVO.getNickName());
        tv_account.setText(MoneyUtils.formatMoney(userVO.getCoin()));
        // If both getters return numbers, left-to-right evaluation adds them before the string is
        // appended, so 2 and 3 show "5" rather than "23".
        tv_vouchers.setText(userVO.getWcwCouponNum() + userVO.getWashCarCouponNum() + "");
        tv_smxc_cards.setText(userVO.getWcwCalcTimesNum() + "");
        tv_bankcard.setText(userVO.getBankCardNum() + "");
        // An empty icon keeps the current image, either the default placeholder or a previously
        // loaded photo.
        if (!TextUtils.isEmpty(userVO.getIcon())) {
            ImageLoader.getInstance().display(userVO.getIcon(), civ_my_user_photo);
        }
    }

    @Override
    public void onToggle(Boolean autoRenew) {

    }

    @OnClick(R.id.ib_setting)
    public void toSetting() {
        launchActivity(MyPersonalInfoActivity.class);
    }

    @OnClick({R.id.ib_message,
            R.id.my_user_photo, R.id.tv_car_list, R.id.tv_add_car, R.id.layout_default_car_info,
            R.id.tv_cars})
    public void onViewClick(View view) {
        // Every id handled here requires a signed-in user. Without one, any tap opens login and
        // the switch is skipped.
        if (HuijiaApplication.getInstance().getCurrentUser() == null) {
            launchActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.ib_message://跳转消息
                launchActivity(MyMessageActivity.class);
                break;
            case R.id.my_user_photo://修改头像
                // Request code 9881 is the one onActivityResult matches to upload the chosen
                // avatar.
                startActivityForResult(
                        new Intent(getActivity(), ImageSelectActivity.class),
                        9881);
                break;
            case R.id.tv_car_list://车辆列表
                launchActivity(new Intent(getActivity(),MyCarActivity.class));
                break;
            case R.id.tv_add_car://添加车辆
                Intent intent = new Intent(getActivity(), EditCarActivity.class);
                // The "type" extra of "add" tells EditCarActivity to create a car rather than edit
                // one.
                intent.putExtra("type", "add");
                launchActivity(intent);
                break;
            case R.id.layout_default_car_info:
                Intent carFilesIntent = new Intent(getActivity(), CarFilesActivity.class);
                // Uses the car cached by the most recent non-null showCar call.
                carFilesIntent.putExtra("AUTO_ID", carVo.getAutoId());
                launchActivity(carFilesIntent);
                break;
        }
    }

    @OnClick(R.id.layout_user_info)
    public void gotoLogin() {
        // Only acts when logged out; for a signed-in user the tap does nothing.
        if (HuijiaApplication.getInstance().getCurrentUser() == null) {
            launchActivity(LoginActivity.class);
        }
    }

    @OnClick({R.id.account_layout, R.id.tv_account})
    public void gotoAccountView() {
        // The account screen opens only once a user has been loaded, and it receives the coin
        // balance as "amount".
        if (userVo != null) {
            Intent intent = new Intent(getActivity(), MyAccountActivity.class);
            intent.putExtra("amount", userVo.getCoin());
            startActivity(intent);
        }
        // The analytics event is sent on every tap, whether or not the screen opened.
        MobclickAgent.onEvent(getActivity(), "personal_entrance_click", TrackParams.create().with("entrance_name", "zhanghu"));
    }

    @OnClick({R.id.voucher_layout, R.id.tv_vouchers})
    public void gotoVoucherView() {
        launchActivity(new Intent(getActivity(), CouponHomeActivity.class));
    }

    @OnClick({ R.id.bankcard_layout,R.id.tv_bankcard})
    public void gotoBankCardView() {
        launchActivity(MyBankCardActivity.class);
    }

    @OnClick({R.id.smxc_cards_layout, R.id.tv_smxc_cards})
    public void gotoSmxcCardView() {
        launchActivity(MySmxcWashCardActivity.class);
    }

    @Subscribe
    public void onEvent(RefreshUserEvent event) {
        // Only the user summary is reloaded; the car and menu stay as they are.
        presenter.loadUser();
    }

    @Subscribe
    public void onEvent(ChangePasswordEvent event) {
        // After a password change the screen drops to the logged-out state, which also clears the
        // application's current user.
        resetUser();
    }

    @Subscribe
    public void onEvent(ActivateInviteCodeEvent event) {
        presenter.loadUser();
    }

    @Subscribe
    public void onEvent(CitySwitchEvent event) {
        // The menu is tied to the selected city, so only the menu is reloaded.
        presenter.loadMenu();
    }

    @Subscribe
    public void onEvent(PaySuccessEvent event) {
        // Only result codes 0 and 1 trigger a reload of the balances; any other code is ignored.
        if (event.code == 0
                || event.code == 1) {
            presenter.loadUser();
        }
    }

    @Override
    public void onEvent(CodeEvent event) {
        // The base class handles the event first; code 1002 additionally reloads the default car.
        super.onEvent(event);
        if (event.code == 1002) {
            presenter.loadDefaultCar();
        }
    }

    private void resetUser() {
        // Placeholder text and zero counts matching the layout a signed-out user sees.
        tv_my_username.setText("注册/登录");
        civ_my_user_photo.setImageResource(R.drawable.default_photo_blue);
        tv_account.setText("0");
        tv_vouchers.setText("0");
        tv_smxc_cards.setText("0");
        tv_bankcard.setText("0");
        // The cast selects the setUser overload that takes a User. Once the current user is null,
        // onViewClick and gotoLogin route to login.
        HuijiaApplication.getInstance().setUser((User) null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 9881: result of the avatar image picker
        if (requestCode == 9881 && resultCode == Activity
                .RESULT_OK && data != null) {
            // The picker returns the chosen file path in the "data" extra; an empty or missing
            // path skips the upload.
            String path = data.getStringExtra("data");
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                presenter.uploadAvatar(file);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the bound view fields are nulled once the view is torn down. They
        // are filled again the next time the view is created.
        ButterKnife.unbind(this);
    }

}
