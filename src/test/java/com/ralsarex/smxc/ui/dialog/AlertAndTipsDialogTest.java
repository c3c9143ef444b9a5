/*
 * Checks SmxcAlertDialog and TipsDialog on a bare Activity: which text views are visible and with
 * what text, what image is shown, and what each button does to the dialog.
 */
package com.ralsarex.smxc.ui.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ralsarex.huijia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlertAndTipsDialogTest {

    final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Joins each view's text, or "gone" when it is not VISIBLE, each followed by a space. A hidden
     * title then message M1 gives "gone M1 ".
     */
    static String text(Dialog dialog, int... ids) {
        String s = "";
        for (int id : ids) {
            TextView v = dialog.findViewById(id);
            s += (v.getVisibility() == View.VISIBLE ? v.getText() : "gone") + " ";
        }
        return s;
    }

    @Test
    public void alertShowsMessageOrTitledMessageAndButtonsActAsSet() {
        SmxcAlertDialog plain = new SmxcAlertDialog(activity);
        plain.showMessage("M1");
        assertEquals("gone M1 ", text(plain, R.id.tv_title, R.id.tv_message));
        // With no cancel listener set, cancel dismisses the dialog.
        plain.findViewById(R.id.tbtn_cancel).performClick();
        assertFalse(plain.isShowing());

        StringBuilder clicks = new StringBuilder();
        SmxcAlertDialog titled = new SmxcAlertDialog(activity);
        // Once listeners are set, the buttons take the given labels and run only those listeners,
        // so the dialog is still showing after both clicks.
        titled.setConfirmButton("删除", v -> clicks.append("ok"));
        titled.setCancelButton("算了", v -> clicks.append("/no"));
        titled.showTitledMessage("T", "M2");
        assertEquals("T M2 删除 算了 ", text(titled, R.id.tv_title, R.id.tv_message, R.id.tbtn_confirm, R.id.tbtn_cancel));
        titled.findViewById(R.id.tbtn_confirm).performClick();
        titled.findViewById(R.id.tbtn_cancel).performClick();
        assertEquals("ok/no", clicks.toString());
        assertTrue(titled.isShowing());
    }

    @Test
    public void tipShowsTitleAndPictureAndClosesOnIcon() {
        TipsDialog tip = new TipsDialog(activity, "提示", R.drawable.icon_used);
        tip.show();
        assertEquals("提示 ", text(tip, R.id.tv_title));
        // The picture is set as the view's background from the given drawable id, which the shadow
        // reports back.
        assertEquals(R.drawable.icon_used,
                shadowOf(tip.findViewById(R.id.iv_pic).getBackground()).getCreatedFromResId());
        tip.findViewById(R.id.iv_close).performClick();
        assertFalse(tip.isShowing());
    }
}
