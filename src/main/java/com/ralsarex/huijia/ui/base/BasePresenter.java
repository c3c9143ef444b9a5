/*
 * Holds the view between attachView and detachView, and an API service taken from ApiClient when
 * the presenter is built. Subclasses make calls through smxcApi and report the results to view.
 */
package com.ralsarex.huijia.ui.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.api.HuijiaApi;

/**
 * view is null while detached, so callbacks check it before use.
 */
public abstract class BasePresenter<V extends BaseView> {

    public V view;

    /**
     * Fetched once, when the presenter is constructed.
     */
    protected HuijiaApi smxcApi = ApiClient.getInstance().getService();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /**
     * The attached view's context: an activity is its own, a fragment gives its activity. Null
     * while detached.
     */
    protected Context getContext() {
        // An activity screen is a Context itself.
        if (view instanceof Context) {
            return (Context) view;
        }
        if (view instanceof Fragment) {
            return ((Fragment) view).getActivity();
        }
        return null;
    }
}
