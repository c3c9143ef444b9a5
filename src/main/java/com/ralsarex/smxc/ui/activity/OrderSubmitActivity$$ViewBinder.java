/*
 * Binds the order submit screen's views to the fields of an OrderSubmitActivity and routes clicks
 * on six of those views to its single onClick method. bind must run after the layout is in place,
 * because each required lookup fails if its id is missing from the source view tree. The fields it
 * fills are the same ones unbind later clears. The quoted descriptions are used only to name the
 * field or method in that failure's message.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class OrderSubmitActivity$$ViewBinder<T extends OrderSubmitActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Binds one id after another: it finds the view, casts it to the field's declared type and
   * assigns it to the target. The ids that also carry a click handler get a listener that forwards
   * to target.onClick, so one switch on the view id handles every tap. The debouncing listener
   * drops a repeat tap that arrives before its pending click is handled, which keeps a double tap
   * from firing twice.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_product_wrapper, "field 'll_product_wrapper'");
    target.ll_product_wrapper = finder.castView(view, R.id.ll_product_wrapper, "field 'll_product_wrapper'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_appoint_time, "field 'mTvAppointTime'");
    target.mTvAppointTime = finder.castView(view, R.id.tv_appoint_time, "field 'mTvAppointTime'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
    target.mTvRemark = finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
    view = finder.findRequiredView(source, R.id.layout_add_car, "field 'mLayoutAddCar'");
    target.mLayoutAddCar = finder.castView(view, R.id.layout_add_car, "field 'mLayoutAddCar'");
    view = finder.findRequiredView(source, R.id.iv_car_icon, "field 'mIvCarIcon'");
    target.mIvCarIcon = finder.castView(view, R.id.iv_car_icon, "field 'mIvCarIcon'");
    view = finder.findRequiredView(source, R.id.tv_car_no, "field 'mTvCarNo'");
    target.mTvCarNo = finder.castView(view, R.id.tv_car_no, "field 'mTvCarNo'");
    view = finder.findRequiredView(source, R.id.tv_car_detail, "field 'mTvCarDetail'");
    target.mTvCarDetail = finder.castView(view, R.id.tv_car_detail, "field 'mTvCarDetail'");
    view = finder.findRequiredView(source, R.id.layout_car_info, "field 'mLayoutCarInfo'");
    target.mLayoutCarInfo = finder.castView(view, R.id.layout_car_info, "field 'mLayoutCarInfo'");
    // This view is stored without a cast because the field is declared as a plain View, and the
    // same view also receives the click listener.
    view = finder.findRequiredView(source, R.id.layout_coupon, "field 'mLayoutCoupon' and method 'onClick'");
    target.mLayoutCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deduction_name, "field 'tv_deduction_name'");
    target.tv_deduction_name = finder.castView(view, R.id.tv_deduction_name, "field 'tv_deduction_name'");
    view = finder.findRequiredView(source, R.id.tv_deduction_desc, "field 'tv_deduction_desc'");
    target.tv_deduction_desc = finder.castView(view, R.id.tv_deduction_desc, "field 'tv_deduction_desc'");
    view = finder.findRequiredView(source, R.id.tv_product_amount, "field 'tv_product_amount'");
    target.tv_product_amount = finder.castView(view, R.id.tv_product_amount, "field 'tv_product_amount'");
    // The submit button is both a field and a click target, so the one looked-up view is cast for
    // the field and then given the listener.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The last four ids only receive click listeners and have no field, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.layout_car_wrapper, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_appoint_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_remark, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Sets each of the sixteen fields filled in bind back to null, so the activity no longer holds
   * those views. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ll_product_wrapper = null;
    target.mTvTotalPrice = null;
    target.mIvIcon = null;
    target.mTvAddress = null;
    target.mTvAppointTime = null;
    target.mTvRemark = null;
    target.mLayoutAddCar = null;
    target.mIvCarIcon = null;
    target.mTvCarNo = null;
    target.mTvCarDetail = null;
    target.mLayoutCarInfo = null;
    target.mLayoutCoupon = null;
    target.tv_deduction_name = null;
    target.tv_deduction_desc = null;
    target.tv_product_amount = null;
    target.btn_submit = null;
  }
}
