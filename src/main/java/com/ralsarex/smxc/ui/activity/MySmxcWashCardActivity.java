/*
 * Shows the user's wash cards in three tabs, usable, used up and expired, each a fragment built
 * with status code 0, 1 or 2. Launch extras say whether the screen came from fast pay, which hides
 * the add-card row and changes the default tab, and carry an order id. Both values are exposed
 * through getOrderId and getDefaultTab. Tab views come from createTabView, and showTabCount writes
 * a count into the current tab.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.TabMenu;
import com.ralsarex.huijia.callback.WashCardPageHost;
import com.ralsarex.huijia.event.RefreshUserEvent;
import com.ralsarex.huijia.pub.PageRouter;
import com.ralsarex.huijia.ui.activity.HuijiaTabActivity;
import com.ralsarex.smxc.ui.fragment.MySmxcWashCardFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的洗车卡
 */
public class MySmxcWashCardActivity extends HuijiaTabActivity implements TabLayout.OnTabSelectedListener, WashCardPageHost {
    public static final String FROM_FAST_PAY_KEY = "from_fast_pay";
    @Bind(R.id.layout_bind_card)
    LinearLayout layout_bind_card;
    private boolean fromFastPay;
    private String orderId;
    /**
     * Index read through getDefaultTab: 2 normally, 1 when opened from fast pay.
     */
    private int defaultTab = 2;
    TabMenu[] tabMenus = new TabMenu[]{
            new TabMenu("可用", MySmxcWashCardFragment.newInstance("0")),
            new TabMenu("已用完", MySmxcWashCardFragment.newInstance("1")),
            new TabMenu("已过期", MySmxcWashCardFragment.newInstance("2")),
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras, fromFastPay stays false and orderId stays null, so the add-card row is
        // shown.
        if (getIntent() != null && getIntent().getExtras() != null) {
            fromFastPay = getIntent().getExtras().getBoolean(FROM_FAST_PAY_KEY);
            orderId = getIntent().getExtras().getString("order_id");
        }
        if (fromFastPay) {
            defaultTab = 1;
            layout_bind_card.setVisibility(View.GONE);
        } else {
            layout_bind_card.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smxc_count_card;
    }


    @Override
    protected TabMenu[] getTabMenus() {
        return tabMenus;
    }

    @OnClick(R.id.tv_use_comment)
    public void onUseCommentClick() {
        PageRouter.getInstance().open(this, "rule_card");
    }

    @Override
    protected View createTabView(int position) {
        // Each tab inflates view_tab_txt_num and is labelled with the menu name at the same
        // position, so position must be below tabMenus.length.
        View view = LayoutInflater.from(this).inflate(R.layout.view_tab_txt_num, null);
        TextView tvTabTitle = (TextView) view.findViewById(R.id.tv_tab_title);
        tvTabTitle.setText(tabMenus[position].name);
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * When the current tab is index 0 this also posts RefreshUserEvent; the count is set only when
     * the current tab view contains a tv_num view.
     */
    public void showTabCount(int num) {
        if (currentTab == 0) {
            EventBus.getDefault().post(new RefreshUserEvent());
        }
        TextView tv = (TextView) getCurrentTabView().findViewById(R.id.tv_num);
        if (tv != null) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(String.valueOf(num));
        }
    }

    public String getOrderId() {
        return orderId;
    }

    public int getDefaultTab() {
        return defaultTab;
    }

    @OnClick(R.id.layout_bind_card)
    public void addWashCard() {
        launchActivity(AddSmxcWashCardActivity.class);
    }
}
