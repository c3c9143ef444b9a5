/*
 * Binds TipsDialog's close icon, picture and title from source into its fields and clears them in
 * unbind; no click handlers are set here, as the dialog attaches its own close listener.
 */
package com.ralsarex.smxc.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class TipsDialog$$ViewBinder<T extends TipsDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id, naming the field.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
    target.iv_pic = finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    target.iv_close = null;
    target.iv_pic = null;
    target.tv_title = null;
  }
}
