/*
 * Shows a simple tip: a picture from the given drawable resource under a title, closed by tapping
 * the close icon.
 */
package com.ralsarex.smxc.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.BaseDialog;

public class TipsDialog extends BaseDialog {

    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.iv_pic)
    ImageView iv_pic;
    @Bind(R.id.tv_title)
    TextView tv_title;

    public TipsDialog(Context context, String title, int resId) {
        super(context);
        setUseDefaultStyle(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tip);
        // Fields are used right after setContentView, so the views must be bound by the time it
        // returns.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // resId becomes the picture's background, not its image source.
        iv_pic.setBackgroundResource(resId);
        tv_title.setText(title);
    }

}
