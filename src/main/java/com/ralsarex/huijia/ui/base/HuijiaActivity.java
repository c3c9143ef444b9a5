/*
 * onCreate registers the screen on the default EventBus and attaches the presenter from
 * createPresenter. onDestroy undoes both before the framework teardown. Subclasses supply a
 * presenter by overriding createPresenter, and receive CodeEvents by overriding onEvent.
 */
package com.ralsarex.huijia.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.ralsarex.huijia.event.CodeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the app's screens. It is registered on the event bus while alive, binds the views of the
 * layout it is given, and attaches the presenter that createPresenter returns.
 */
public class HuijiaActivity extends AppCompatActivity implements BaseView {

    private BasePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // This runs before the subclass's own onCreate code continues, so a subclass can keep the
        // presenter in its own field from that point on.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    /**
     * The bound views can be used as soon as this returns.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding runs after the layout is inflated, because ButterKnife looks the views up in it.
        ButterKnife.bind(this);
    }

    public Context getContext() {
        return this;
    }

    /**
     * The presenter attached to this screen from onCreate to onDestroy, or null for none.
     */
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Subscribed here so that every subclass can be registered on the event bus.
     */
    @Subscribe
    public void onEvent(CodeEvent event) {
    }

    public void launchActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate; a destroyed screen that stayed registered would
        // go on receiving events.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            // Detaching sets the presenter's view to null, so callbacks that arrive later see no
            // screen.
            presenter.detachView();
        }
        super.onDestroy();
    }
}
