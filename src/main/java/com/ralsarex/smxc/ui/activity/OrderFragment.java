/*
 * Hosts two order lists, the on-site service list and the rescue list, in one content container
 * and switches between them. Tapping the title opens a type popup. An OrderEvent received by
 * onOrderTypeEvent then calls switchFragment and sets a new title. switchFragment keeps
 * showingSmxc in step with the visible child, adding each child the first time it is shown and
 * only hiding or showing it afterwards.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.framework.util.ResourceUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.OrderEvent;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.view.OrderTypePopupWindow;
import com.ralsarex.smxc.ui.fragment.OrderRescueFragment;
import com.ralsarex.smxc.ui.fragment.OrderSmxcFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * 上门服务订单及救援订单
 * 通过子Fragment的显示与隐藏来实现上门服务和救援两个页面的切换
 *
 */
public class OrderFragment extends HuijiaFragment {
    public static final String ORDER_TITLE="订单";


    @Bind(R.id.tv_title)
    TextView tv_title;

    //订单列表
    private OrderSmxcFragment smxcFragment = new OrderSmxcFragment();
    /**
     * Both children are built once with this fragment and reused on every switch, so each keeps
     * its state while hidden.
     */
    private OrderRescueFragment rescueFragment=new OrderRescueFragment();

    //订单类型切换处理类
    private OrderTypePopupWindow popup;

    /**
     * True while the service list is the visible child. It starts true to match the child added in
     * onViewCreated.
     */
    private boolean showingSmxc = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The service list is added anew in onViewCreated, so saved children are not restored.
        super.onCreate(null);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.smxc_activity_order_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the service list is added here. The rescue list joins the container on the first
        // switch to it.
        getChildFragmentManager().beginTransaction().add(R.id.content, smxcFragment).commit();
    }


    /**
     * Does nothing when the requested child is already showing. Example: from the start state,
     * switchFragment(false) sets showingSmxc to false, hides the service list and adds the rescue
     * list. A later switchFragment(true) finds the service list already added and just shows it.
     */
    private void switchFragment(boolean isShowingSmxc) {
        if (showingSmxc != isShowingSmxc) {
            showingSmxc = isShowingSmxc;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            final Fragment fragment_show = showingSmxc ? smxcFragment : rescueFragment;
            final HuijiaFragment fragment_hide = showingSmxc ? rescueFragment : smxcFragment;

            if (!fragment_show.isAdded()) {
                transaction.hide(fragment_hide).add(R.id.content, fragment_show).commit();
            } else {
                transaction.hide(fragment_hide).show(fragment_show).commit();
            }
        }
    }

    @OnClick(R.id.tv_title)
    public void titleClick() {
        // The popup is built on the first tap and reused on later taps.
        if (popup == null) {
            popup = new OrderTypePopupWindow(getActivity());
        }
        // An up arrow marks the open popup, and the dismiss listener below turns it back down.
        tv_title.setCompoundDrawables(null, null,
                ResourceUtils.getDrawable(R.drawable.arrow_up_solid),
                null);
        View anchor = getView()
                .findViewById(R.id.app_bar);
        //PopupWindow的展示交由GrowingIO统计
        if (!(popup instanceof PopupWindow)) {
            popup.showAsDropDown(anchor);
        } else {
            VdsAgent.showAsDropDown((PopupWindow) popup, anchor);
        }
        // Set again on each tap, replacing the listener from the previous tap.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                tv_title.setCompoundDrawables(null, null,
                        ResourceUtils.getDrawable(R.drawable.arrow_down_solid),
                        null);
            }
        });
    }

    @Subscribe
    public void onOrderTypeEvent(OrderEvent event) {
        // Code 2 selects the rescue list and code 1 the service list. Any other code changes
        // neither the list nor the title.
        if (event.code == 2) {
            switchFragment(false);
            tv_title.setText("慧驾救援订单");
        } else if (event.code == 1) {
            switchFragment(true);
            tv_title.setText("上门服务订单");
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden){
        // The hidden state is passed to both children, whichever of them is currently visible.
        rescueFragment.onHiddenChanged(hidden);
        smxcFragment.onHiddenChanged(hidden);
    }

}
