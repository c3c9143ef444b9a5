/*
 * Binds the shared tab-fragment views through the parent binder, then makes taps on btn_add_coupon
 * call the target's addCoupon. Unbinding is left entirely to the parent binder.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.fragment.HuijiaTabFragment$$ViewBinder;

public class SmxcCouponTabFragment$$ViewBinder<T extends SmxcCouponTabFragment> extends HuijiaTabFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the base tab fragment's bindings are in place before this binder adds its
        // own.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.btn_add_coupon, "method 'addCoupon'");
        // ButterKnife's debouncing listener filters rapid repeated taps, so one burst of taps
        // opens the add screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addCoupon();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nothing extra to clear here, since this binder sets no fields of its own.
        super.unbind(target);
    }
}
