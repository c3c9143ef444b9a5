/*
 * An AppCompatButton subclass that only passes its two constructors through; the tinting support
 * comes from AppCompatButton.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button whose background can be tinted.
 */
public class TintedButton extends AppCompatButton {

    public TintedButton(Context context) {
        super(context);
    }

    public TintedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
