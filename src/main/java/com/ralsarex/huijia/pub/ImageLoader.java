/*
 * Puts the universal-image-loader singleton behind a lazily created app singleton. display skips
 * empty urls and initialises the library on the first call. It then starts the library's
 * asynchronous load into the view.
 */
package com.ralsarex.huijia.pub;

import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Hands images on to universal-image-loader, set up with its default configuration on first use.
 */
public class ImageLoader {

    private static ImageLoader instance;

    /**
     * synchronized so that two threads calling at once cannot create two instances.
     */
    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * A null or empty url leaves the view as it is.
     */
    public void display(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        com.nostra13.universalimageloader.core.ImageLoader loader =
                com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (!loader.isInited()) {
            // Using the application context keeps the library's configuration from holding on to
            // the activity of the first view shown.
            loader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        loader.displayImage(url, imageView);
    }
}
