/*
 * Shows three coupon tabs, 未使用, 已过期 and 已使用, each a SmxcCouponFragment for status 1, 2 and 3,
 * inside the base tab fragment. The add button opens AddCouponActivity. Once the view exists, the
 * fragment creates a TipView and loads the "coupon_tip" URL config. On success, while the fragment
 * is still visible, showTip makes a tap on the tip open either a web page or an activity class.
 * The tip is dismissed and released when the view is destroyed.
 */
package com.ralsarex.smxc.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.TabMenu;
import com.ralsarex.huijia.bean.UrlConfig;
import com.ralsarex.huijia.constants.ServiceCodes;
import com.ralsarex.huijia.util.NavigationUtils;
import com.ralsarex.huijia.pub.PageRouter;
import com.ralsarex.huijia.ui.fragment.HuijiaTabFragment;
import com.ralsarex.huijia.ui.view.TipView;
import com.ralsarex.smxc.ui.activity.AddCouponActivity;

public class SmxcCouponTabFragment extends HuijiaTabFragment implements TabLayout.OnTabSelectedListener,ServiceCodes {
    /**
     * The child fragments are created along with this fragment. Their order fixes the tab order
     * and the status for each tab: 1, 2, 3.
     */
    private TabMenu[] tabMenus = {
            new TabMenu("未使用", SmxcCouponFragment.newInstance(1, false, 0)),
            new TabMenu("已过期", SmxcCouponFragment.newInstance(2, false, 0)),
            new TabMenu("已使用", SmxcCouponFragment.newInstance(3, false, 0))
    };
    private int lastTab;
    private int tabPosition;
    private TipView tipView;

    public static final int defaultTabIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before loadCouponTip runs, so the tip is ready when the config arrives.
        tipView = new TipView(getActivity(), "");
        loadCouponTip();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_smxc_coupon;
    }


    @Override
    public void onDestroyView() {
        // After this, isVisible is false, so a late success callback skips showTip and does not
        // touch the released tipView.
        tipView.dismiss();
        tipView = null;
        super.onDestroyView();
    }

    @OnClick(R.id.btn_add_coupon)
    public void addCoupon() {
        launchActivity(AddCouponActivity.class);
    }

    /**
     * 加载优惠券说明内容
     */
    private void loadCouponTip() {
        PageRouter.getInstance().loadUrlConfig(getContext(), "coupon_tip", new ApiCallback<UrlConfig>(getContext(), false) {
            @Override
            public void onSuccess(UrlConfig urlConfig) {
                // Shows the tip only for a non-null config while the fragment is still visible.
                if (null != urlConfig && SmxcCouponTabFragment.this.isVisible()) {
                    showTip(urlConfig);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Failures only show the message as a toast; the tip stays hidden.
                ToastUtils.show(msg);
            }
        });
    }

    public void showTip(UrlConfig config) {
        tipView.setOnTipClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 opens the config URL as a web page; any other type treats getClazz as an
                // activity class name. An empty URL or class name makes the tap do nothing.
                if (config.getType() == 0) {
                    String url = config.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        NavigationUtils.openWebPage(getActivity(), url);
                    }
                } else {
                    String className = config.getClazz();
                    if (!TextUtils.isEmpty(className)) {
                        try {
                            launchActivity(NavigationUtils.resolveClass(getActivity(), className));
                        } catch (ClassNotFoundException e) {
                            // An unknown class name only prints the trace; no screen opens.
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
        if (tipView != null) {
            // The listener is attached before this check, so tipView is already in use above it.
            tipView.show();
        }
    }

    @Override
    protected TabMenu[] getTabMenus() {
        return tabMenus;
    }

    @Override
    protected View createTabView(int position) {
        // Inflated anew for each tab; position indexes tabMenus, so it must be 0 to 2.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_tab_txt_num, null);
        TextView tv_tab_title = (TextView) view.findViewById(R.id.tv_tab_title);
        tv_tab_title.setText(tabMenus[position].name);
        return view;
    }

}
