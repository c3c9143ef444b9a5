/*
 * Looks up the ten coupon row views by id in the given source and assigns them to a coupon
 * ViewHolder's fields. Unbinding sets all ten back to null. Nine of them are cast to the field's
 * declared TextView or ImageView type through castView. ll_coupon_wrapper is assigned as a plain
 * View.
 */
package com.ralsarex.smxc.ui.fragment;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class SmxcCouponFragment$CouponAdapter$ViewHolder$$ViewBinder<T extends SmxcCouponFragment.CouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is absent, so each of the two row layouts must
        // contain every one of these ten ids.
        target.tv_dead_time = finder.castView(finder.findRequiredView(source, R.id.tv_dead_time, "field 'tv_dead_time'"), R.id.tv_dead_time, "field 'tv_dead_time'");
        target.tv_coupon_money = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_money, "field 'tv_coupon_money'"), R.id.tv_coupon_money, "field 'tv_coupon_money'");
        target.iv_coupon_choose = finder.castView(finder.findRequiredView(source, R.id.iv_coupon_choose, "field 'iv_coupon_choose'"), R.id.iv_coupon_choose, "field 'iv_coupon_choose'");
        target.tv_coupon_unit = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_unit, "field 'tv_coupon_unit'"), R.id.tv_coupon_unit, "field 'tv_coupon_unit'");
        target.tv_coupon_name = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tv_coupon_name'"), R.id.tv_coupon_name, "field 'tv_coupon_name'");
        target.iv_coupon_status = finder.castView(finder.findRequiredView(source, R.id.iv_coupon_status, "field 'iv_coupon_status'"), R.id.iv_coupon_status, "field 'iv_coupon_status'");
        target.iv_label = finder.castView(finder.findRequiredView(source, R.id.iv_label, "field 'iv_label'"), R.id.iv_label, "field 'iv_label'");
        target.tv_label_text = finder.castView(finder.findRequiredView(source, R.id.tv_label_text, "field 'tv_label_text'"), R.id.tv_label_text, "field 'tv_label_text'");
        target.tv_use_rule = finder.castView(finder.findRequiredView(source, R.id.tv_use_rule, "field 'tv_use_rule'"), R.id.tv_use_rule, "field 'tv_use_rule'");
        // No castView here because the field is declared as a plain View.
        target.ll_coupon_wrapper = finder.findRequiredView(source, R.id.ll_coupon_wrapper, "field 'll_coupon_wrapper'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field releases the holder's references to the row's views.
        target.tv_dead_time = null;
        target.tv_coupon_money = null;
        target.iv_coupon_choose = null;
        target.tv_coupon_unit = null;
        target.tv_coupon_name = null;
        target.iv_coupon_status = null;
        target.iv_label = null;
        target.tv_label_text = null;
        target.tv_use_rule = null;
        target.ll_coupon_wrapper = null;
    }
}
