package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderHomeActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final OrderHomeActivity$$ViewBinder binder;
  final OrderHomeActivity activity;

  OrderHomeActivity$$ViewBinder$1(final OrderHomeActivity$$ViewBinder binder, final OrderHomeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View clickedView) {
    // Each debounced click calls titleClick on the activity held by this listener.
    this.activity.titleClick();
  }
}
