/*
 * A two-button alert: callers set button texts and listeners, optionally a custom view, then call
 * showMessage or showTitledMessage, which fill the texts and show the dialog. The cancel button
 * dismisses by default; confirm does nothing until a listener is set.
 */
package com.ralsarex.smxc.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.BaseDialog;
import com.ralsarex.huijia.ui.view.TintedButton;

public class SmxcAlertDialog extends BaseDialog {


    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_message)
    TextView tv_message;
    @Bind(R.id.fl_content)
    ViewGroup fl_content;
    @Bind(R.id.tbtn_confirm)
    TintedButton tbtn_confirm;
    @Bind(R.id.tbtn_cancel)
    TintedButton tbtn_cancel;

    public SmxcAlertDialog(Context context) {
        super(context);
        setUseDefaultStyle(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert);
        // A view holds one click listener, so setCancelButton or setCancelListener replaces this
        // dismissal; a new listener must dismiss itself if closing is wanted.
        setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setConfirmButton(String confirmText, View.OnClickListener listener) {
        tbtn_confirm.setText(confirmText);
        tbtn_confirm.setOnClickListener(listener);
    }

    public void setCancelButton(String cancelText, View.OnClickListener listener) {
        tbtn_cancel.setText(cancelText);
        tbtn_cancel.setOnClickListener(listener);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        tbtn_confirm.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        tbtn_cancel.setOnClickListener(listener);
    }

    /**
     * Message text size in sp.
     */
    public void setContentTextSize(int size) {
        tv_message.setTextSize(size);
    }

    public void setCustomContent(View customView) {
        // Clears the container first, so only the latest custom view is shown.
        fl_content.removeAllViews();
        fl_content.addView(customView);
    }

    public void showMessage(String message) {
        // The title is hidden here and shown again by showTitledMessage, so one dialog can be
        // reused for both.
        tv_title.setVisibility(View.GONE);
        tv_message.setText(message);
        super.show();
    }

    public void showTitledMessage(String title, String message) {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(title);
        tv_message.setText(message);
        super.show();
    }
}
