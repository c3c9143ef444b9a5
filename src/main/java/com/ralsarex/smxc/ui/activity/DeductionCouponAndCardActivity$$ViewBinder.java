/*
 * Connects a DeductionCouponAndCardActivity to its layout. bind looks up five views by resource
 * id, casts each into the matching activity field, and gives the no-deduction row a click listener
 * that calls onNoDeductionClick. unbind clears those five fields so the activity no longer refers
 * to the views.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class DeductionCouponAndCardActivity$$ViewBinder<T extends DeductionCouponAndCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the layout must contain every id used here; the quoted text
    // names the field or method for the error if one is absent.
    view = finder.findRequiredView(source, R.id.ll_card_wrapper, "field 'll_card_wrapper'");
    target.ll_card_wrapper = finder.castView(view, R.id.ll_card_wrapper, "field 'll_card_wrapper'");
    view = finder.findRequiredView(source, R.id.ll_coupon_wrapper, "field 'll_coupon_wrapper'");
    target.ll_coupon_wrapper = finder.castView(view, R.id.ll_coupon_wrapper, "field 'll_coupon_wrapper'");
    view = finder.findRequiredView(source, R.id.tv_card_label, "field 'tv_card_label'");
    target.tv_card_label = finder.castView(view, R.id.tv_card_label, "field 'tv_card_label'");
    view = finder.findRequiredView(source, R.id.tv_coupon_label, "field 'tv_coupon_label'");
    target.tv_coupon_label = finder.castView(view, R.id.tv_coupon_label, "field 'tv_coupon_label'");
    view = finder.findRequiredView(source, R.id.cb_no_deduction, "field 'cb_no_deduction'");
    target.cb_no_deduction = finder.castView(view, R.id.cb_no_deduction, "field 'cb_no_deduction'");
    view = finder.findRequiredView(source, R.id.layout_no_deduction, "method 'onNoDeductionClick'");
    // A debounced listener ignores a second tap that lands right after the first, so
    // onNoDeductionClick is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onNoDeductionClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are released here; the click listener set in bind stays on the row
    // view.
    target.ll_card_wrapper = null;
    target.ll_coupon_wrapper = null;
    target.tv_card_label = null;
    target.tv_coupon_label = null;
    target.cb_no_deduction = null;
  }
}
