/*
 * Binds the tv_title view from the source into OrderFragment's field and routes its clicks to
 * titleClick through a debouncing click listener. unbind clears the field again.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field and method
    // in that failure.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'titleClick'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.titleClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
  }
}
