/*
 * Binds the appointment time screen by storing the service-time text, the day radio group and the
 * time grid on the activity, and sending debounced clicks on the confirm button to onConfirmClick.
 * Unbinding clears the three stored fields; the button is not stored, so nothing is cleared for
 * it.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class OrderAppointTimeActivity$$ViewBinder<T extends OrderAppointTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_service_time, "field 'mTvServiceTime'");
    target.mTvServiceTime = finder.castView(view, R.id.tv_service_time, "field 'mTvServiceTime'");
    view = finder.findRequiredView(source, R.id.rg_day_wrapper, "field 'mRgDayWrapper'");
    target.mRgDayWrapper = finder.castView(view, R.id.rg_day_wrapper, "field 'mRgDayWrapper'");
    view = finder.findRequiredView(source, R.id.gv_time, "field 'mGvTime'");
    target.mGvTime = finder.castView(view, R.id.gv_time, "field 'mGvTime'");
    // All four views are required, so a layout missing any of these ids makes findRequiredView
    // fail.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onConfirmClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onConfirmClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvServiceTime = null;
    target.mRgDayWrapper = null;
    target.mGvTime = null;
  }
}
