/*
 * Binds a SimpleMapFragment's map_view field to the view with id map_view on bind, and sets it
 * back to null on unbind.
 */
package com.ralsarex.smxc.ui.fragment;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class SimpleMapFragment$$ViewBinder<T extends SimpleMapFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the layout has no map_view view, so a layout without that id
        // fails at bind time, not on first use.
        target.map_view = finder.castView(finder.findRequiredView(source, R.id.map_view, "field 'map_view'"), R.id.map_view, "field 'map_view'");
    }

    @Override
    public void unbind(T target) {
        target.map_view = null;
    }
}
