/*
 * Wires the order-status dialog to its layout: bind finds node_layout and the close button in
 * source, stores the layout in the dialog and sends close taps to onClose; unbind clears only the
 * field.
 */
package com.ralsarex.smxc.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class OrderStatusBottomDialog$$ViewBinder<T extends OrderStatusBottomDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.node_layout, "field 'node_layout'");
    target.node_layout = finder.castView(view, R.id.node_layout, "field 'node_layout'");
    // findRequiredView fails on a missing id, naming the member from the quoted text; the
    // debouncing listener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClose();
      }
    });
  }

  @Override public void unbind(T target) {
    target.node_layout = null;
  }
}
