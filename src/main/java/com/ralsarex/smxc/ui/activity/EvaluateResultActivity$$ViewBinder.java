/*
 * Connects an EvaluateResultActivity to its layout. bind fills nine fields from views looked up by
 * resource id and casts every one except the share wrapper, which is stored as a plain View. It
 * gives the add-worker text and the share row debounced click listeners that call addMeicheshi and
 * onViewClicked. unbind nulls the nine fields.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class EvaluateResultActivity$$ViewBinder<T extends EvaluateResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_worker_name, "field 'mTvWorkerName'");
    target.mTvWorkerName = finder.castView(view, R.id.tv_worker_name, "field 'mTvWorkerName'");
    view = finder.findRequiredView(source, R.id.rb_evaluate_on_time, "field 'mRbEvaluateOnTime'");
    target.mRbEvaluateOnTime = finder.castView(view, R.id.rb_evaluate_on_time, "field 'mRbEvaluateOnTime'");
    view = finder.findRequiredView(source, R.id.rb_evaluate_quality, "field 'mRbEvaluateQuality'");
    target.mRbEvaluateQuality = finder.castView(view, R.id.rb_evaluate_quality, "field 'mRbEvaluateQuality'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.ll_evaluate_image_wrapper, "field 'll_evaluate_image_wrapper'");
    target.ll_evaluate_image_wrapper = finder.castView(view, R.id.ll_evaluate_image_wrapper, "field 'll_evaluate_image_wrapper'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'mBtnShare'");
    target.mBtnShare = finder.castView(view, R.id.btn_share, "field 'mBtnShare'");
    view = finder.findRequiredView(source, R.id.fl_share_wrapper, "field 'fl_share_wrapper'");
    // No cast is needed because the activity declares this field as a plain View; the activity
    // only changes its visibility.
    target.fl_share_wrapper = view;
    // The same view is both a field and a click target, so the message names both the field and
    // the method.
    view = finder.findRequiredView(source, R.id.tv_add_meicheshi, "field 'tv_add_meicheshi' and method 'addMeicheshi'");
    target.tv_add_meicheshi = finder.castView(view, R.id.tv_add_meicheshi, "field 'tv_add_meicheshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.addMeicheshi();
      }
    });
    // The share row gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the activity's references are released; the listeners set in bind stay on their views.
    target.mIvPhoto = null;
    target.mTvWorkerName = null;
    target.mRbEvaluateOnTime = null;
    target.mRbEvaluateQuality = null;
    target.mTvContent = null;
    target.ll_evaluate_image_wrapper = null;
    target.mBtnShare = null;
    target.fl_share_wrapper = null;
    target.tv_add_meicheshi = null;
  }
}
