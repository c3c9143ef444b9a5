/*
 * Lists the count cards and coupons a payment can use and returns the one the user picks to the
 * calling screen. onCreate reads the product, category and city ids, any previous selection and
 * any preloaded card and coupon data from the intent. Preloaded data is rendered directly;
 * otherwise loadCardAndCoupon fetches it with those ids and renders it on success. Each row is
 * built with its checked state taken from selectedCard or selectedCoupon. Tapping a row, or the
 * no-deduction row, ends in finishWithSelection, which puts the choice into the result intent with
 * RESULT_OK and closes the screen.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.framework.util.MoneyUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.util.ItemViewFactory;
import com.ralsarex.huijia.util.ViewUtils;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.smxc.bean.PayCicCardCouponVO;
import com.ralsarex.smxc.bean.RedPacketVO;
import com.ralsarex.smxc.bean.WashCalcCardVO;
import com.ralsarex.smxc.ui.fragment.MySmxcWashCardFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 选择优惠券，计次卡界面
 */
public class DeductionCouponAndCardActivity extends HuijiaActivity {
    @Bind(R.id.ll_card_wrapper)
    LinearLayout ll_card_wrapper;
    @Bind(R.id.ll_coupon_wrapper)
    LinearLayout ll_coupon_wrapper;
    @Bind(R.id.tv_card_label)
    TextView tv_card_label;
    @Bind(R.id.tv_coupon_label)
    TextView tv_coupon_label;
    @Bind(R.id.cb_no_deduction)
    CheckBox cb_no_deduction;

    /**
     * Each factory is built with its own wrapper and item layout, so card rows and coupon rows are
     * created separately.
     */
    private ItemViewFactory cardViewFactory, couponViewFactory;
    private String productIds;
    private String categoryId;
    private String cityCode;
    /**
     * Holds the preloaded data from the intent; when it is null, onCreate fetches the data instead
     * of rendering it directly.
     */
    private PayCicCardCouponVO cardCouponData;
    /**
     * Holds the previous choice from the caller, used only to mark the matching row as checked,
     * and is overwritten by finishWithSelection.
     */
    private RedPacketVO selectedCoupon;
    private WashCalcCardVO selectedCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deduction_coupon_card);

        cardViewFactory = new ItemViewFactory(this, ll_card_wrapper, R.layout.smxc_wash_card_times_item);
        couponViewFactory = new ItemViewFactory(this, ll_coupon_wrapper, R.layout.smxc_coupon_list_item);

        productIds = getIntent().getStringExtra("productIds");
        categoryId = getIntent().getStringExtra("category_id");
        cityCode = getIntent().getStringExtra("city_code");
        // All three casts share one try block, so a failed cast leaves the later fields null; for
        // example, a bad card extra leaves cardCouponData null and the data is then fetched.
        try {
            selectedCoupon = (RedPacketVO) getIntent().getSerializableExtra("select_coupon");
            selectedCard = (WashCalcCardVO) getIntent().getSerializableExtra("select_card");
            cardCouponData = (PayCicCardCouponVO) getIntent().getSerializableExtra("data_coupon_card");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no previous card and no previous coupon, the no-deduction option starts out
        // checked.
        if (selectedCoupon == null && selectedCard == null) {
            cb_no_deduction.setChecked(true);
        }
        // A null here covers both a missing extra and a failed cast above.
        if (cardCouponData == null) {
            loadCardAndCoupon();
        } else {
            showCardAndCoupon(cardCouponData);
        }
    }

    /**
     * For each list, a non-empty list replaces the wrapper's rows with one row per item. An empty
     * list, as judged by CollectionUtils.isEmpty, switches the label to its none-available wording
     * and hides the wrapper.
     */
    private void showCardAndCoupon(PayCicCardCouponVO data) {
        if (!CollectionUtils.isEmpty(data.getWashCalcCardVOs())) {
            tv_card_label.setText("可用计次卡");
            // Removing the old rows first keeps a second call from adding a duplicate set of rows.
            ll_card_wrapper.removeAllViews();
            for (WashCalcCardVO card : data.getWashCalcCardVOs()) {
                ll_card_wrapper.addView(createCardView(card));
            }
        } else {
            tv_card_label.setText("无可用计次卡");
            ll_card_wrapper.setVisibility(View.GONE);
        }
        if (!CollectionUtils.isEmpty(data.getRedPacketVOList())) {
            tv_coupon_label.setText("可用优惠券");
            ll_coupon_wrapper.removeAllViews();
            for (RedPacketVO coupon : data.getRedPacketVOList()) {
                ll_coupon_wrapper.addView(createCouponView(coupon));
            }
        } else {
            tv_coupon_label.setText("无可用优惠券");
            ll_coupon_wrapper.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.layout_no_deduction)
    public void onNoDeductionClick() {
        // Records an analytics event before the screen closes.
        MobclickAgent.onEvent(this, "coupon_order_click_disuse");
        cb_no_deduction.setChecked(true);
        // Passing null for both returns a result with no card and no coupon, which means no
        // deduction.
        finishWithSelection(null, null);
    }

    /**
     * Both extras are always put, so the caller gets null for whichever of card and coupon was not
     * chosen. A card tap passes only the card, a coupon tap passes only the coupon, and
     * no-deduction passes neither. Every path returns RESULT_OK.
     */
    private void finishWithSelection(WashCalcCardVO card, RedPacketVO coupon) {
        cb_no_deduction.setChecked(false);
        selectedCoupon = coupon;
        selectedCard = card;
        Intent intent = new Intent();
        intent.putExtra("select_coupon", coupon);
        intent.putExtra("select_card", card);
        setResult(RESULT_OK, intent);
        finish();
    }

    private View createCardView(final WashCalcCardVO card) {
        // MySmxcWashCardFragment.showCard fills the shared card fields. This screen then recolors
        // the times text, shows the product name and reveals the checkbox, which is hidden by
        // default.
        View view = cardViewFactory.createView();

        TextView tv_times = (TextView) view.findViewById(R.id.tv_times);
        LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
        TextView tv_comment = (TextView) view.findViewById(R.id.tv_comment);
        final CheckBox cb_choose = (CheckBox) view.findViewById(R.id.cb_choose);

        MySmxcWashCardFragment.showCard(view, card);
        tv_times.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_comment.setText(card.getWcwProductName());
        cb_choose.setVisibility(View.VISIBLE);

        // The checkbox is first reset to unchecked, then checked only when the card id equals the
        // previous selection's id. Matching goes by id, not by object reference.
        cb_choose.setChecked(false);
        if (selectedCard != null && selectedCard.getCardId().equals(card.getCardId())) {
            cb_choose.setChecked(true);
        }

        // Tapping a card selects that card alone, clearing any coupon, and closes the screen.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finishWithSelection(card, null);
            }
        });

        return view;
    }

    private View createCouponView(final RedPacketVO coupon) {
        // Packet type "0" replaces the factory view with a separately inflated layout. It is
        // inflated with attachToRoot false because showCardAndCoupon adds it to the wrapper
        // itself. Both layouts must contain every id looked up below.
        View view = couponViewFactory.createView();
        // packet type "0" has its own item layout
        if ("0".equals(coupon.getPacketType())) {
            view = LayoutInflater.from(this).inflate(R.layout.smxc_coupon_list_item_0, ll_coupon_wrapper, false);
        }
        TextView tv_dead_time = (TextView) ViewUtils.findView(view, R.id.tv_dead_time);
        TextView tv_coupon_money = (TextView) ViewUtils.findView(view, R.id.tv_coupon_money);
        ImageView iv_coupon_choose = (ImageView) ViewUtils.findView(view, R.id.iv_coupon_choose);
        TextView tv_coupon_name = (TextView) ViewUtils.findView(view, R.id.tv_coupon_name);
        ImageView iv_label = (ImageView) ViewUtils.findView(view, R.id.iv_label);
        TextView tv_label_text = (TextView) ViewUtils.findView(view, R.id.tv_label_text);
        TextView tv_use_rule = (TextView) ViewUtils.findView(view, R.id.tv_use_rule);

        if (coupon != null) {
            iv_coupon_choose.setVisibility(View.VISIBLE);
            // The selected state is shown as the image's background drawable. It is checked when
            // the redPacketId matches the previous selection's id and unchecked otherwise.
            if (selectedCoupon != null &&
                    selectedCoupon.getRedPacketId().equals(coupon.getRedPacketId())) {
                iv_coupon_choose.setBackgroundResource(R.drawable.ic_checked);
            } else {
                iv_coupon_choose.setBackgroundResource(R.drawable.ic_unchecked);
            }

            tv_dead_time.setText("有效期至" + coupon.getDeadTime());

            tv_coupon_money.setText(MoneyUtils.formatMoney(coupon.getAmount()));

            String text = coupon.getRemark();
            if (!TextUtils.isEmpty(text)) {
                // Remarks with a bracketed part render the text before "(" at 16sp and "(" through
                // the first ")" after it at 12sp. For "Wash(only)": from=4, end=9, so chars 0–3
                // get 16sp and chars 4–9 get 12sp.
                int from = text.indexOf("(");
                int end = text.indexOf(")", from);
                if (from != -1 && end != -1) {
                    Spannable span = new SpannableString(text);
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
                    span.setSpan(sizeSpan, 0, from, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sizeSpan = new AbsoluteSizeSpan(12, true);
                    span.setSpan(sizeSpan, from, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_coupon_name.setText(span);
                } else {
                    tv_coupon_name.setText(text);
                }
            }

            // A non-empty obtain description shows the label icon and sets the label text; a
            // non-empty use description shows the rule line, and an empty one hides it.
            if (!TextUtils.isEmpty(coupon.getObtainDesc())) {
                iv_label.setVisibility(View.VISIBLE);
                tv_label_text.setText(coupon.getObtainDesc());
            } else {
                iv_label.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(coupon.getUseDesc())) {
                tv_use_rule.setVisibility(View.VISIBLE);
                tv_use_rule.setText(coupon.getUseDesc());
            } else {
                tv_use_rule.setVisibility(View.GONE);
            }

            // Tapping a coupon selects that coupon alone, clearing any card, and closes the
            // screen.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    finishWithSelection(null, coupon);
                }
            });
        }
        return view;
    }

    /**
     * Requests cards and coupons for the three ids read in onCreate. A null response renders
     * nothing, and rendering also waits on DensityUtils.isActivityValid accepting this activity. A
     * response that arrives after the check fails leaves the labels and wrappers at their layout
     * defaults.
     */
    private void loadCardAndCoupon() {
        ApiClient.getInstance().getService().getCicCardCouponForPay(
                productIds, categoryId, cityCode).enqueue(new ApiCallback<PayCicCardCouponVO>(this) {
            @Override
            public void onSuccess(PayCicCardCouponVO data) {
                if (data != null) {
                    if (!DensityUtils.isActivityValid(DeductionCouponAndCardActivity.this)) {
                        return;
                    }
                    showCardAndCoupon(data);
                }
            }
        });
    }
}
