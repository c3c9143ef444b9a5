/*
 * Looks up title_tab in the source, casts it and stores it on the activity. unbind sets the field
 * back to null so the activity no longer refers to it.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class OrderHomeActivity$$ViewBinder<T extends OrderHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tab, "field 'title_tab'");
    target.title_tab = finder.castView(view, R.id.title_tab, "field 'title_tab'");
  }

  @Override public void unbind(T target) {
    target.title_tab = null;
  }
}
