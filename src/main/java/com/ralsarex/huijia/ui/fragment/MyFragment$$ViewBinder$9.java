package com.ralsarex.huijia.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener that forwards any tap to MyFragment.gotoLogin and ignores the view argument.
 */
class MyFragment$$ViewBinder$9 extends DebouncingOnClickListener {
  MyFragment$$ViewBinder$9(MyFragment$$ViewBinder viewBinder, MyFragment target) {
    super();
    this.viewBinder = viewBinder;
    this.target = target;
  }

  private final MyFragment$$ViewBinder viewBinder;
  private final MyFragment target;

  @Override
  public void doClick(View view) {
    target.gotoLogin();
  }
}
