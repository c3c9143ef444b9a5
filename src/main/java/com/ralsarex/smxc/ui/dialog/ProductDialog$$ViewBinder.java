/*
 * Connects ProductDialog to its layout: bind finds each required view in source, casts typed ones
 * into the dialog's fields, stores the wrapper containers as plain Views, and attaches debounced
 * click handlers for the confirm, plus and minus buttons. unbind nulls the eleven fields.
 */
package com.ralsarex.smxc.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class ProductDialog$$ViewBinder<T extends ProductDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Any id missing from source makes findRequiredView fail, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.layout_main_service, "field 'layout_main_service'");
    target.layout_main_service = finder.castView(view, R.id.layout_main_service, "field 'layout_main_service'");
    view = finder.findRequiredView(source, R.id.layout_extra_service, "field 'layout_extra_service'");
    target.layout_extra_service = finder.castView(view, R.id.layout_extra_service, "field 'layout_extra_service'");
    view = finder.findRequiredView(source, R.id.layout_car_model_wrapper, "field 'layout_car_model_wrapper'");
    // The wrapper fields are typed View, so the found view is stored without castView.
    target.layout_car_model_wrapper = view;
    view = finder.findRequiredView(source, R.id.layout_main_service_wrapper, "field 'layout_main_service_wrapper'");
    target.layout_main_service_wrapper = view;
    view = finder.findRequiredView(source, R.id.layout_extra_service_wrapper, "field 'layout_extra_service_wrapper'");
    target.layout_extra_service_wrapper = view;
    view = finder.findRequiredView(source, R.id.layout_amount_wrapper, "field 'layout_amount_wrapper'");
    target.layout_amount_wrapper = view;
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
    target.tv_amount = finder.castView(view, R.id.tv_amount, "field 'tv_amount'");
    view = finder.findRequiredView(source, R.id.layout_main_product, "field 'layout_main_product'");
    target.layout_main_product = finder.castView(view, R.id.layout_main_product, "field 'layout_main_product'");
    view = finder.findRequiredView(source, R.id.iv_product, "field 'iv_product'");
    target.iv_product = finder.castView(view, R.id.iv_product, "field 'iv_product'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
    target.tv_product_name = finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tv_product_price'");
    target.tv_product_price = finder.castView(view, R.id.tv_product_price, "field 'tv_product_price'");
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so confirm runs once
    // per burst.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onConfirmClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onConfirmClick();
      }
    });
    // Plus and minus share onAmountChangeButtonClick; the clicked view p0 is passed so the method
    // can tell them apart by id.
    view = finder.findRequiredView(source, R.id.btn_plus, "method 'onAmountChangeButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAmountChangeButtonClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.btn_minus, "method 'onAmountChangeButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAmountChangeButtonClick(p0
        );
      }
    });
  }

  /**
   * Only fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.layout_main_service = null;
    target.layout_extra_service = null;
    target.layout_car_model_wrapper = null;
    target.layout_main_service_wrapper = null;
    target.layout_extra_service_wrapper = null;
    target.layout_amount_wrapper = null;
    target.tv_amount = null;
    target.layout_main_product = null;
    target.iv_product = null;
    target.tv_product_name = null;
    target.tv_product_price = null;
  }
}
