/*
 * A tip bar that adds itself to the activity's content view, anchored to the bottom, and removes
 * itself again. show and dismiss check the current parent, so repeated calls do nothing. The close
 * button dismisses the bar, and a tap anywhere else on the bar goes to the listener set through
 * setOnTipClickListener.
 */
package com.ralsarex.huijia.ui.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralsarex.huijia.R;

/**
 * A tip bar laid over the bottom of an activity's content. A tap on the tip goes to its click
 * listener; its close button dismisses it.
 */
public class TipView extends FrameLayout {

    /**
     * Kept so that show can find the activity's content view.
     */
    private Activity activity;

    public TipView(Activity activity, String text) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.view_tip, this, true);
        ((TextView) findViewById(R.id.tv_tip_text)).setText(text);
        findViewById(R.id.iv_tip_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnTipClickListener(View.OnClickListener listener) {
        // The listener is set on the whole bar; the close button has its own handler, so taps on
        // it only dismiss.
        setOnClickListener(listener);
    }

    public void show() {
        // Skipped when the bar is already attached, so a second show does not add it twice.
        if (getParent() == null) {
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            // Bottom gravity in FrameLayout params places the bar over the lower edge of the
            // content, at full width.
            content.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void dismiss() {
        // Does nothing when the bar is not attached.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
