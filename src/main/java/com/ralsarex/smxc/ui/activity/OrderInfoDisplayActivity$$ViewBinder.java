/*
 * Connects the fields of an order-detail activity to the views in its layout, and connects the
 * contact button to its click handler. bind looks up each view id in source through the finder,
 * casts the view to the field's declared type and stores it on target. unbind sets those same
 * fields back to null. bind therefore needs the layout to be in place on source already. After
 * unbind, the fields must not be used until bind runs again.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

/**
 * The bound T lets this binder serve the activity and any subclass of it, since every field it
 * writes is declared on the activity itself.
 */
public class OrderInfoDisplayActivity$$ViewBinder<T extends OrderInfoDisplayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id raises an error naming the field instead of leaving the
   * field null. castView fails the same way if the view is not of the field's type. The
   * description strings only feed those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the contact button, the one view here that gets a listener instead of being stored in
    // a field.
    View view;
    target.mTvOrderTotalPrice = finder.castView(finder.findRequiredView(source, R.id.tv_order_total_price, "field 'mTvOrderTotalPrice'"), R.id.tv_order_total_price, "field 'mTvOrderTotalPrice'");
    target.mIvPhoto = finder.castView(finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'"), R.id.iv_photo, "field 'mIvPhoto'");
    target.mTvWorkerName = finder.castView(finder.findRequiredView(source, R.id.tv_worker_name, "field 'mTvWorkerName'"), R.id.tv_worker_name, "field 'mTvWorkerName'");
    target.tv_satisfy = finder.castView(finder.findRequiredView(source, R.id.tv_satisfy, "field 'tv_satisfy'"), R.id.tv_satisfy, "field 'tv_satisfy'");
    target.tv_service_car = finder.castView(finder.findRequiredView(source, R.id.tv_service_car, "field 'tv_service_car'"), R.id.tv_service_car, "field 'tv_service_car'");
    target.mTvOrderId = finder.castView(finder.findRequiredView(source, R.id.tv_order_id, "field 'mTvOrderId'"), R.id.tv_order_id, "field 'mTvOrderId'");
    target.mTvOrderTime = finder.castView(finder.findRequiredView(source, R.id.tv_order_time, "field 'mTvOrderTime'"), R.id.tv_order_time, "field 'mTvOrderTime'");
    target.mTvServiceAddress = finder.castView(finder.findRequiredView(source, R.id.tv_service_address, "field 'mTvServiceAddress'"), R.id.tv_service_address, "field 'mTvServiceAddress'");
    target.mTvAppointTime = finder.castView(finder.findRequiredView(source, R.id.tv_appoint_time, "field 'mTvAppointTime'"), R.id.tv_appoint_time, "field 'mTvAppointTime'");
    target.mTvComment = finder.castView(finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'"), R.id.tv_comment, "field 'mTvComment'");
    target.mTvPayWay = finder.castView(finder.findRequiredView(source, R.id.tv_pay_way, "field 'mTvPayWay'"), R.id.tv_pay_way, "field 'mTvPayWay'");
    target.mTvPriceLabel = finder.castView(finder.findRequiredView(source, R.id.tv_price_label, "field 'mTvPriceLabel'"), R.id.tv_price_label, "field 'mTvPriceLabel'");
    // Stored without castView because the field is declared as a plain View; the same holds for
    // ll_extra_pay and layout_service_image.
    target.layout_meicheshi_info = finder.findRequiredView(source, R.id.layout_meicheshi_info, "field 'layout_meicheshi_info'");
    target.ll_product_wrapper = finder.castView(finder.findRequiredView(source, R.id.ll_product_wrapper, "field 'll_product_wrapper'"), R.id.ll_product_wrapper, "field 'll_product_wrapper'");
    target.ll_deduction_wrapper = finder.castView(finder.findRequiredView(source, R.id.ll_deduction_wrapper, "field 'll_deduction_wrapper'"), R.id.ll_deduction_wrapper, "field 'll_deduction_wrapper'");
    // The field name differs from the id: ll_extra_pay is filled from R.id.layout_extra_pay.
    target.ll_extra_pay = finder.findRequiredView(source, R.id.layout_extra_pay, "field 'll_extra_pay'");
    target.layout_extra_pay_wrapper = finder.castView(finder.findRequiredView(source, R.id.layout_extra_pay_wrapper, "field 'layout_extra_pay_wrapper'"), R.id.layout_extra_pay_wrapper, "field 'layout_extra_pay_wrapper'");
    target.layout_service_image = finder.findRequiredView(source, R.id.layout_service_image, "field 'layout_service_image'");
    target.lv_service_record = finder.castView(finder.findRequiredView(source, R.id.lv_service_record, "field 'lv_service_record'"), R.id.lv_service_record, "field 'lv_service_record'");
    target.iv_step_2 = finder.castView(finder.findRequiredView(source, R.id.iv_step_2, "field 'iv_step_2'"), R.id.iv_step_2, "field 'iv_step_2'");
    target.iv_step_3 = finder.castView(finder.findRequiredView(source, R.id.iv_step_3, "field 'iv_step_3'"), R.id.iv_step_3, "field 'iv_step_3'");
    target.iv_step_4 = finder.castView(finder.findRequiredView(source, R.id.iv_step_4, "field 'iv_step_4'"), R.id.iv_step_4, "field 'iv_step_4'");
    target.iv_step_5 = finder.castView(finder.findRequiredView(source, R.id.iv_step_5, "field 'iv_step_5'"), R.id.iv_step_5, "field 'iv_step_5'");
    target.iv_dash_1 = finder.castView(finder.findRequiredView(source, R.id.iv_dash_1, "field 'iv_dash_1'"), R.id.iv_dash_1, "field 'iv_dash_1'");
    target.iv_dash_2 = finder.castView(finder.findRequiredView(source, R.id.iv_dash_2, "field 'iv_dash_2'"), R.id.iv_dash_2, "field 'iv_dash_2'");
    target.iv_dash_3 = finder.castView(finder.findRequiredView(source, R.id.iv_dash_3, "field 'iv_dash_3'"), R.id.iv_dash_3, "field 'iv_dash_3'");
    target.iv_dash_4 = finder.castView(finder.findRequiredView(source, R.id.iv_dash_4, "field 'iv_dash_4'"), R.id.iv_dash_4, "field 'iv_dash_4'");
    target.scroll_content = finder.castView(finder.findRequiredView(source, R.id.scroll_content, "field 'scroll_content'"), R.id.scroll_content, "field 'scroll_content'");
    // Here the description names a method, so a missing button reports contactWorker as the member
    // that needed it.
    view = finder.findRequiredView(source, R.id.iv_contact_worker, "method 'contactWorker'");
    // The debouncing listener drops clicks that arrive before it has re-enabled itself after the
    // previous one, so a quick double tap calls contactWorker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.contactWorker();
      }
    });
  }

  /**
   * Clears all 28 view fields so the activity no longer holds its views. The click listener set in
   * bind is not removed here.
   */
  @Override public void unbind(T target) {
    target.mTvOrderTotalPrice = null;
    target.mIvPhoto = null;
    target.mTvWorkerName = null;
    target.tv_satisfy = null;
    target.tv_service_car = null;
    target.mTvOrderId = null;
    target.mTvOrderTime = null;
    target.mTvServiceAddress = null;
    target.mTvAppointTime = null;
    target.mTvComment = null;
    target.mTvPayWay = null;
    target.mTvPriceLabel = null;
    target.layout_meicheshi_info = null;
    target.ll_product_wrapper = null;
    target.ll_deduction_wrapper = null;
    target.ll_extra_pay = null;
    target.layout_extra_pay_wrapper = null;
    target.layout_service_image = null;
    target.lv_service_record = null;
    target.iv_step_2 = null;
    target.iv_step_3 = null;
    target.iv_step_4 = null;
    target.iv_step_5 = null;
    target.iv_dash_1 = null;
    target.iv_dash_2 = null;
    target.iv_dash_3 = null;
    target.iv_dash_4 = null;
    target.scroll_content = null;
  }
}
