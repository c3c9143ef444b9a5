/*
 * Builds a plain-text ACTION_SEND intent and starts it from the wrapped activity inside a chooser
 * titled with the share title.
 */
package com.ralsarex.huijia.pub;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Shares through the system share sheet.
 */
public class ShareUtils {

    private final Activity activity;

    private ShareUtils(Activity activity) {
        this.activity = activity;
    }

    public static ShareUtils with(Activity activity) {
        return new ShareUtils(activity);
    }

    /**
     * The text is followed by the url. pic is a remote image, which a text share cannot carry.
     */
    public void share(String title, String text, String url, String pic) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        // Empty text sends only the url, and an empty url sends only the text. With text "Hi" and
        // url "u" the body is "Hi\nu".
        String body = TextUtils.isEmpty(text) ? url : (TextUtils.isEmpty(url) ? text : text + "\n" + url);
        send.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(Intent.createChooser(send, title));
    }
}
