/*
 * Works as the view of a UserSpecialPresenter. onCreate wires the buttons and requests the worker
 * list. The presenter answers through the UserSpecialView methods below, which redraw the list,
 * fill the detail and status lines and confirm changes. workerId is the state shared between a row
 * tap and the remove and restore buttons. The logout button posts ChangePasswordEvent on the
 * default bus before this screen closes.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.ChangePasswordEvent;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.smxc.bean.UserSpecialDetailVO;
import com.ralsarex.smxc.bean.UserSpecialVO;
import com.ralsarex.smxc.ui.order.UserSpecialPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 设置: manages the frequent workers (常用美车师) and signs out. A tap on a worker shows its detail
 * and status and makes it the one that 移除 removes and 恢复 restores; after either the list
 * reloads.
 */
public class MyPersonalInfoActivity extends HuijiaActivity
        implements UserSpecialPresenter.UserSpecialView {

    /**
     * The same object that createPresenter returns, so the base class attaches and detaches it.
     */
    private UserSpecialPresenter presenter;
    private LinearLayout specialList;
    private TextView specialDetail;
    private TextView specialStatus;
    /**
     * Id of the worker tapped last. It stays null until the first tap, and until then the remove
     * and restore buttons do nothing.
     */
    private String workerId;

    /**
     * HuijiaActivity.onCreate calls this, so by the time super.onCreate returns the presenter
     * exists and is attached, and the listeners and loadSpecialList below can use it.
     */
    @Override
    public BasePresenter createPresenter() {
        presenter = new UserSpecialPresenter();
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_personal_info);
        specialList = (LinearLayout) findViewById(R.id.ll_special_list);
        specialDetail = (TextView) findViewById(R.id.tv_special_detail);
        specialStatus = (TextView) findViewById(R.id.tv_special_status);
        findViewById(R.id.btn_special_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (workerId != null) {
                    presenter.removeSpecial(workerId);
                }
            }
        });
        findViewById(R.id.btn_special_restore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (workerId != null) {
                    presenter.restoreSpecial(workerId);
                }
            }
        });
        // MyFragment clears the app user and shows its signed-out state on this event.
        findViewById(R.id.btn_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ChangePasswordEvent());
                finish();
            }
        });
        // The list comes back through showSpecialList, which fills specialList; that view was
        // found above.
        presenter.loadSpecialList();
    }

    @Override
    public void showSpecialList(ArrayList<UserSpecialVO> specials) {
        // Clearing first keeps a reload after remove or restore from stacking new rows on top of
        // the old ones.
        specialList.removeAllViews();
        // specials must not be null. An empty list shows a single placeholder row instead of
        // workers.
        if (specials.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("暂无常用美车师");
            specialList.addView(empty);
        }
        for (final UserSpecialVO special : specials) {
            TextView row = new TextView(this);
            row.setPadding(0, 16, 0, 16);
            row.setText(special.getWorkerName());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // workerId stays set after the list reloads, so a later remove or restore
                    // still targets this worker.
                    workerId = special.getWorkerId();
                    // Detail and status are requested separately, so the two text views update
                    // independently as each answer arrives.
                    presenter.loadSpecialDetail(workerId);
                    presenter.checkSpecialStatus(workerId);
                }
            });
            specialList.addView(row);
        }
    }

    @Override
    public void showSpecialDetail(UserSpecialDetailVO o) {
        // Shows the name and phone on one line, separated by a space.
        specialDetail.setText(o.getWorkerName() + " " + o.getWorkerPhone());
    }

    @Override
    public void showSpecialStatus(boolean orderTop) {
        specialStatus.setText(orderTop ? "优先派单" : "未优先派单");
    }

    @Override
    public void onSpecialRemoved() {
        ToastUtils.show("已移除");
        // Reloading redraws the list from the presenter's fresh answer.
        presenter.loadSpecialList();
    }

    @Override
    public void onSpecialRestored() {
        ToastUtils.show("已恢复");
        presenter.loadSpecialList();
    }
}
