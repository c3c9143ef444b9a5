/*
 * Applies its window style inside setContentView and then binds the dialog's ButterKnife views. A
 * subclass calls setUseDefaultStyle(false) before setting its content to keep the plain window.
 */
package com.ralsarex.huijia.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * Base of the app's dialogs. Its default style is a dialog without a title whose window has no
 * inset padding, so a window width set to the screen width fills it edge to edge.
 */
public class BaseDialog extends Dialog {

    private boolean useDefaultStyle = true;

    public BaseDialog(Context context) {
        super(context);
    }

    /**
     * false keeps the plain dialog window. Takes effect when the content is set.
     */
    public void setUseDefaultStyle(boolean useDefaultStyle) {
        this.useDefaultStyle = useDefaultStyle;
    }

    /**
     * The bound views can be used as soon as this returns.
     */
    @Override
    public void setContentView(int layoutResID) {
        if (useDefaultStyle) {
            // requestWindowFeature must come before any content is set, which is why the style is
            // applied ahead of super.setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Replaces the theme's window background with plain white.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }
}
