/*
 * ButterKnife binder for HuijiaTabActivity. bind looks up tab_layout in the source and assigns it
 * to the target's field, and unbind clears that field again.
 */
package com.ralsarex.huijia.ui.activity;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

/**
 * Binds the tab layout that every tab screen's layout must contain.
 */
public class HuijiaTabActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.HuijiaTabActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the field name in its message when the layout has no
        // tab_layout.
        target.tab_layout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'"), R.id.tab_layout, "field 'tab_layout'");
    }

    @Override
    public void unbind(T target) {
        target.tab_layout = null;
    }
}
