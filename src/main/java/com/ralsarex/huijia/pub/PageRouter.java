/*
 * Turns a code into navigation. It enqueues a request for the code's UrlConfig, and when the
 * answer arrives it either opens the config's URL as a web page or starts the activity whose class
 * NavigationUtils resolves from clazz. loadUrlConfig only enqueues the request; every result comes
 * back through the ApiCallback that open builds.
 */
package com.ralsarex.huijia.pub;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralsarex.framework.util.LogUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.UrlConfig;
import com.ralsarex.huijia.util.NavigationUtils;

/**
 * Resolves a config code to the page config on the server and opens it.
 */
public class PageRouter {

    private static PageRouter instance;

    public static synchronized PageRouter getInstance() {
        if (instance == null) {
            instance = new PageRouter();
        }
        return instance;
    }

    public void loadUrlConfig(Context context, String code, ApiCallback<UrlConfig> callback) {
        ApiClient.getInstance().getService().getUrlConfig(code).enqueue(callback);
    }

    /**
     * Type 0 opens the config's URL as a web page; any other type opens the screen named by its
     * clazz.
     */
    public void open(final Context context, String code) {
        loadUrlConfig(context, code, new ApiCallback<UrlConfig>(context) {
            @Override
            public void onSuccess(UrlConfig config) {
                // A null body ends here, so nothing opens.
                if (config == null) {
                    return;
                }
                if (config.getType() == 0) {
                    // An empty URL with type 0 also opens nothing.
                    if (!TextUtils.isEmpty(config.getUrl())) {
                        NavigationUtils.openWebPage(context, config.getUrl());
                    }
                } else {
                    String name = config.getClazz();
                    if (TextUtils.isEmpty(name)) {
                        return;
                    }
                    try {
                        // resolveClass throws ClassNotFoundException when no class matches the
                        // name. The catch below only logs it, so the user sees nothing happen.
                        Intent intent = new Intent(context, NavigationUtils.resolveClass(context, name));
                        // A prefixed name passes the rest of the name as catalog_code: PAGE_PREFIX
                        // followed by "food" gives catalog_code "food".
                        if (name.startsWith(NavigationUtils.PAGE_PREFIX)) {
                            intent.putExtra("catalog_code", name.substring(NavigationUtils.PAGE_PREFIX.length()));
                        }
                        context.startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        LogUtils.log("no page for " + name);
                    }
                }
            }
        });
    }
}
