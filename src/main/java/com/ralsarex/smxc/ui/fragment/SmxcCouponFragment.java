/*
 * Shows the coupons of one status (1, 2 or 3, as mapped in the adapter) as a list inside a
 * ListFragment. The status is put into the arguments by newInstance and read back in onCreate. It
 * is then given to the adapter and to every presenter call. onRefresh, also run for a CouponEvent
 * with code 1, asks CouponPresenter to reload. Results come back through the CouponView methods
 * showCoupons and hideLoading. The adapter picks a row layout by packet type and styles each row
 * by status and packet type. Tapping a row while the status is 1 opens the page resolved from that
 * coupon's catalog code.
 */
package com.ralsarex.smxc.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.framework.util.MoneyUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.constants.ServiceCodes;
import com.ralsarex.huijia.util.NavigationUtils;
import com.ralsarex.huijia.event.CouponEvent;
import com.ralsarex.huijia.ui.fragment.ListFragment;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.OnLoadListener;
import com.ralsarex.huijia.ui.widget.recyclerview.RecyclerHolder;
import com.ralsarex.smxc.bean.RedPacketVO;
import com.ralsarex.smxc.ui.order.CouponPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述:我的优惠券
 */
public class SmxcCouponFragment extends ListFragment implements ServiceCodes, OnLoadListener, CouponPresenter.CouponView {

    /**
     * Built in onCreate with this fragment's status and returned by createAdapter.
     */
    private CouponAdapter adapter;
    /**
     * Created with the fragment; onCreate attaches this fragment as its view before any refresh
     * can run.
     */
    private CouponPresenter presenter = new CouponPresenter();
    private int couponStatus;
    private int position = 0;
    /**
     * The same list instance is refilled by showCoupons and handed to the adapter each time.
     */
    private ArrayList<RedPacketVO> coupons = new ArrayList<>();

    /**
     * Use this factory: onCreate reads the arguments without a null check, so a fragment created
     * another way fails there. couponStatus and position are the values written to the arguments.
     */
    public static SmxcCouponFragment newInstance(int couponStatus, boolean canAlert, int position) {
        SmxcCouponFragment fragment = new SmxcCouponFragment();
        Bundle args = new Bundle();
        args.putInt("couponStatus", couponStatus);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    public void search(String keyword) {
        presenter.search(keyword);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status is fixed for the life of this fragment and drives the adapter, the presenter
        // calls and onItemClick.
        couponStatus = getArguments().getInt("couponStatus");
        position = getArguments().getInt("position", 0);
        presenter.attachView(this);
        adapter = new CouponAdapter(couponStatus);
        adapter.setOnLoadListener(this);
    }

    @Subscribe
    public void onCouponEvent(CouponEvent event) {
        // Only code 1 causes a reload; any other code is ignored.
        if (event.code == 1) {
            onRefresh();
        }
    }

    /**
     * Keeps the status as fixed per adapter, so every row is styled for the same status; only the
     * packet type changes from row to row.
     */
    class CouponAdapter extends BaseRecyclerAdapter<RedPacketVO> implements ServiceCodes {
        private static final int typeNormal = 0;
        private static final int typeAlternate = 1;
        private int status;

        public CouponAdapter(int status) {
            this.status = status;
        }

        @Override
        protected void bindData(RecyclerHolder holder, RedPacketVO coupon) {
            ViewHolder vh = (ViewHolder) holder;

            // Reset first because holders are reused; only status 1 with packet type "0" replaces
            // it with the blue background.
            vh.ll_coupon_wrapper.setBackgroundResource(R.drawable.shape_gray_white_frame);

            // 3: 已使用, 1: 未使用, 2: 已过期
            if (status == 3) {
                vh.iv_coupon_choose.setVisibility(View.GONE);
                // For each of the three statuses, the choose icon is hidden and the row shows
                // "有效期至" followed by getDeadTime().
                vh.tv_dead_time.setText("有效期至" + coupon.getDeadTime());
                if ("0".equals(coupon.getPacketType())) {
                    vh.tv_coupon_name.setTextColor(getResources().getColor(R.color.gray_ccc));
                    vh.tv_use_rule.setTextColor(getResources().getColor(R.color.gray_ccc));
                    vh.tv_dead_time.setTextColor(getResources().getColor(R.color.smxcTxtSecondColor));
                    vh.iv_coupon_status.setBackgroundResource(R.drawable.icon_used);
                    vh.iv_label.setImageResource(R.drawable.label_right_gray);
                } else {
                    vh.tv_coupon_name.setTextColor(getResources().getColor(R.color.gray_ccc));
                    vh.tv_coupon_money.setTextColor(getResources().getColor(R.color.gray_ccc));
                    vh.tv_coupon_unit.setTextColor(getResources().getColor(R.color.gray_ccc));
                    vh.iv_coupon_status.setBackgroundResource(R.drawable.icon_used);
                    vh.iv_label.setImageResource(R.drawable.label_right_gray);
                }
            } else {
                if (status == 1) {
                    vh.iv_coupon_choose.setVisibility(View.GONE);
                    vh.tv_dead_time.setText("有效期至" + coupon.getDeadTime());
                    // Packet type "0" rows use the layout from typeNormal and deep-blue text. Any
                    // other type uses primary and colorPrimary colors, with no status stamp.
                    if ("0".equals(coupon.getPacketType())) {
                        vh.iv_label.setImageResource(R.drawable.coupon_label_yinlian);
                        vh.tv_coupon_name.setTextColor(getResources().getColor(R.color.text_deep_blue));
                        vh.tv_use_rule.setTextColor(getResources().getColor(R.color.text_deep_blue));
                        vh.tv_dead_time.setTextColor(getResources().getColor(R.color.text_deep_blue));
                        vh.ll_coupon_wrapper.setBackgroundResource(R.drawable.shape_blue_white);
                    } else {
                        vh.tv_coupon_name.setTextColor(getResources().getColor(R.color.primaryTextColor));
                        vh.tv_coupon_money.setTextColor(getResources().getColor(R.color.colorPrimary));
                        vh.tv_coupon_unit.setTextColor(getResources().getColor(R.color.colorPrimary));
                        vh.iv_coupon_status.setBackground(null);
                        vh.iv_label.setImageResource(R.drawable.label_right_red);
                    }
                } else {
                    if (status == 2) {
                        vh.iv_coupon_choose.setVisibility(View.GONE);
                        vh.tv_dead_time.setText("有效期至" + coupon.getDeadTime());
                        if ("0".equals(coupon.getPacketType())) {
                            vh.tv_coupon_name.setTextColor(getResources().getColor(R.color.gray_ccc));
                            vh.tv_use_rule.setTextColor(getResources().getColor(R.color.gray_ccc));
                            vh.tv_dead_time.setTextColor(getResources().getColor(R.color.smxcTxtSecondColor));
                            vh.iv_coupon_status.setBackgroundResource(R.drawable.icon_expired);
                            vh.iv_label.setImageResource(R.drawable.label_right_gray);
                        } else {
                            vh.tv_coupon_name.setTextColor(getResources().getColor(R.color.gray_ccc));
                            vh.tv_coupon_money.setTextColor(getResources().getColor(R.color.gray_ccc));
                            vh.tv_coupon_unit.setTextColor(getResources().getColor(R.color.gray_ccc));
                            vh.iv_coupon_status.setBackgroundResource(R.drawable.icon_expired);
                            vh.iv_label.setImageResource(R.drawable.label_right_gray);
                        }
                    }
                }
            }

            // The amount is always set after the status styling, whatever the status.
            vh.tv_coupon_money.setText(MoneyUtils.formatMoney(coupon.getAmount()));

            String label = coupon.getRemark();
            if (!TextUtils.isEmpty(label)) {
                // Text before "(" is drawn at 15dp, and "(" through the first ")" after it at
                // 12dp. Any text after that keeps the view's size. For example, "Wash(Weekend)"
                // gives firstE 4 and lastE 12: 15dp covers 0–4 and 12dp covers 4–13.
                int firstE = label.indexOf("(");
                // The search for ")" starts at the "(" position. For example, "A)B(" gives firstE
                // 3 and lastE -1, so the text is shown unstyled.
                int lastE = label.indexOf(")", firstE);
                // Both brackets must be found; if either is missing the remark is set as plain
                // text.
                if (firstE != -1 && lastE != -1) {
                    Spannable builder = new SpannableString(label);
                    builder.setSpan(new AbsoluteSizeSpan(15, true), 0, firstE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new AbsoluteSizeSpan(12, true), firstE, lastE + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh.tv_coupon_name.setText(builder);
                } else {
                    vh.tv_coupon_name.setText(label);
                }
            } else {
                // Reached for a null or empty remark; the name view gets that value directly.
                vh.tv_coupon_name.setText(label);
            }

            // The label image and its text are shown only when there is an obtain description.
            // Otherwise the image is hidden and the text cleared, so a reused holder does not keep
            // an old label.
            if (!TextUtils.isEmpty(coupon.getObtainDesc())) {
                vh.iv_label.setVisibility(View.VISIBLE);
                vh.tv_label_text.setText(coupon.getObtainDesc());
            } else {
                vh.iv_label.setVisibility(View.GONE);
                vh.tv_label_text.setText(null);
            }
            // Hides the rule line when there is no use description. Its text is not cleared, which
            // is harmless while the view is gone.
            if (!TextUtils.isEmpty(coupon.getUseDesc())) {
                vh.tv_use_rule.setVisibility(View.VISIBLE);
                vh.tv_use_rule.setText(coupon.getUseDesc());
            } else {
                vh.tv_use_rule.setVisibility(View.GONE);
            }
        }

        @Override
        protected int getItemLayoutId() {
            // currentViewType is held by the base adapter. typeNormal selects
            // smxc_coupon_list_item_0, and any other value selects smxc_coupon_list_item.
            return currentViewType == typeNormal ? R.layout.smxc_coupon_list_item_0 : R.layout.smxc_coupon_list_item;
        }

        @Override
        public int resolveViewType(int position) {
            RedPacketVO coupon = dataList.get(position);
            // Packet type "0" maps to typeNormal (0); any other value, including null, maps to
            // typeAlternate (1).
            return "0".equals(coupon.getPacketType()) ? typeNormal : typeAlternate;
        }

        @Override
        protected RecyclerHolder createHolder(View view) {
            // Every row, whichever layout it uses, gets the same holder type, so both layouts need
            // all the ids the holder binds.
            return new ViewHolder(view);
        }

        /**
         * Fields are package-private so the view binder can assign and clear them.
         */
        class ViewHolder extends RecyclerHolder {

            @Bind(R.id.tv_coupon_name)
            TextView tv_coupon_name;
            @Bind(R.id.tv_coupon_money)
            TextView tv_coupon_money;
            @Bind(R.id.tv_coupon_unit)
            TextView tv_coupon_unit;
            @Bind(R.id.iv_coupon_choose)
            ImageView iv_coupon_choose;
            @Bind(R.id.tv_dead_time)
            TextView tv_dead_time;
            @Bind(R.id.iv_coupon_status)
            ImageView iv_coupon_status;
            @Bind(R.id.iv_label)
            ImageView iv_label;
            @Bind(R.id.tv_label_text)
            TextView tv_label_text;
            @Bind(R.id.tv_use_rule)
            TextView tv_use_rule;
            @Bind(R.id.ll_coupon_wrapper)
            View ll_coupon_wrapper;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smxc_coupon;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // The list never asks for more pages itself. onLoadMore still forwards to the presenter if
        // it is called.
        return false;
    }

    @Override
    public void onLoadMore(int page, int pageSize, int totalCount) {
        presenter.loadMore(couponStatus);
    }

    @Override
    public void onRefresh() {
        // The presenter is asked to reload this status only; results arrive in showCoupons, and
        // hideLoading stops the refresh indicator.
        presenter.refresh(couponStatus);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    public void onItemClick(int position) {
        // Only rows in status 1 react to taps; taps in the other statuses do nothing.
        if (couponStatus == 1) {
            RedPacketVO coupon = (RedPacketVO) adapter.getItem(position);
            // The page address is NavigationUtils.PAGE_PREFIX followed by the coupon's catalog
            // code, and that code is also passed as the catalog_code extra.
            String url = NavigationUtils.PAGE_PREFIX + coupon.getCatelogCode();
            try {
                Intent intent = new Intent(getActivity(), NavigationUtils.resolveClass(getActivity(), url));
                intent.putExtra("catalog_code", coupon.getCatelogCode());
                launchActivity(intent);
            } catch (ClassNotFoundException e) {
                // If no class matches the address, the trace is printed and nothing is opened.
                e.printStackTrace();
            }
        }
    }


    @Override
    public void showCoupons(ArrayList<RedPacketVO> result) {
        // result must be non-null: ArrayList.addAll throws NullPointerException on null, after the
        // list has already been cleared.
        coupons.clear();
        coupons.addAll(result);
        adapter.setData(coupons);

    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh state that onRefresh triggered.
        stopRefreshing();
    }
}
