/*
 * Gives fragments the event-bus and ButterKnife handling of HuijiaActivity, plus a host reference
 * and an empty refreshData hook for subclasses. Registration follows the fragment's own life, not
 * its view's. A fragment whose view is destroyed keeps receiving events until onDestroy.
 */
package com.ralsarex.huijia.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.event.CodeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the app's fragments. It is registered on the event bus from onCreate to onDestroy and
 * binds the views each time its view is created.
 */
public class HuijiaFragment extends Fragment implements BaseView {

    /**
     * The hosting activity, set in onAttach.
     */
    protected Activity host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Once attached, getActivity returns the activity this fragment is added to.
        host = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding on every view creation rebinds the fields after the view is recreated, for
        // example when the fragment comes back from the back stack.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void refreshData() {
    }

    /**
     * Subscribed here so that every subclass can be registered on the event bus.
     */
    @Subscribe
    public void onEvent(CodeEvent event) {
    }

    public void launchActivity(Class<?> cls) {
        // The Intent needs the activity, so this works only while the fragment is attached.
        startActivity(new Intent(getActivity(), cls));
    }

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }
}
