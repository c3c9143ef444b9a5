/*
 * Reads url and link_id from the intent, optionally completes the url, and loads it in the
 * layout's WebView.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

/**
 * Loads "url" in a web view. As on the share tap, "link_id" completes a URL that ends in an empty
 * query value: "...?id=" with link_id "42" loads "...?id=42".
 */
public class SynCookieWebActivity extends HuijiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syn_cookie_web);
        String url = getIntent().getStringExtra("url");
        String linkId = getIntent().getStringExtra("link_id");
        // A url such as "...?a=1" is left as it is because it does not end in '='. A missing
        // link_id also leaves the url unchanged, as does a url without a '?'.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(linkId) && url.contains("?") && url.endsWith("=")) {
            url += linkId;
        }
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.loadUrl(url);
    }
}
