/*
 * Binds SmxcAlertDialog's title, message, content container and two tinted buttons from source
 * into the dialog's fields; no click handlers are attached here, and unbind clears all five
 * fields.
 */
package com.ralsarex.smxc.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class SmxcAlertDialog$$ViewBinder<T extends SmxcAlertDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on any missing id, naming the field from the quoted text in its
    // error.
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
    target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
    view = finder.findRequiredView(source, R.id.tbtn_confirm, "field 'tbtn_confirm'");
    target.tbtn_confirm = finder.castView(view, R.id.tbtn_confirm, "field 'tbtn_confirm'");
    view = finder.findRequiredView(source, R.id.tbtn_cancel, "field 'tbtn_cancel'");
    target.tbtn_cancel = finder.castView(view, R.id.tbtn_cancel, "field 'tbtn_cancel'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // fl_content is cast to ViewGroup so setCustomContent can replace its children.
    view = finder.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    target.fl_content = finder.castView(view, R.id.fl_content, "field 'fl_content'");
  }

  @Override public void unbind(T target) {
    target.tv_message = null;
    target.tbtn_confirm = null;
    target.tbtn_cancel = null;
    target.tv_title = null;
    target.fl_content = null;
  }
}
