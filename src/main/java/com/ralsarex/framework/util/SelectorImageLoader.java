/*
 * Loads two images with Universal Image Loader and joins them into one state list on an ImageView,
 * which shows the selected image while the view is selected and the normal one otherwise. load
 * starts both downloads at once. Each finished bitmap is kept in its field, and update rebuilds
 * the whole drawable from what has arrived so far, so the end result is the same whichever
 * download finishes first.
 */
package com.ralsarex.framework.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows a normal and a selected image as the two states of one ImageView.
 */
public class SelectorImageLoader {

    private final ImageView imageView;

    private Drawable normal;

    private Drawable selected;

    public SelectorImageLoader(ImageView imageView) {
        this.imageView = imageView;
    }

    public void load(String normalUrl, String selectedUrl) {
        ImageLoader loader = ImageLoader.getInstance();
        // loadImage needs an initialized loader, so a default configuration on the application
        // context is used if nothing has set one up.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        loader.loadImage(normalUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                // A failed or null bitmap leaves the field and the view as they were.
                if (bitmap != null) {
                    normal = new BitmapDrawable(imageView.getResources(), bitmap);
                    update();
                }
            }
        });
        loader.loadImage(selectedUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                if (bitmap != null) {
                    selected = new BitmapDrawable(imageView.getResources(), bitmap);
                    update();
                }
            }
        });
    }

    private void update() {
        StateListDrawable drawable = new StateListDrawable();
        // Selected goes in before the catch-all empty state, because a state list uses the first
        // entry that matches. In the other order the normal image would always win.
        if (selected != null) {
            drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        }
        if (normal != null) {
            drawable.addState(new int[]{}, normal);
        }
        imageView.setImageDrawable(drawable);
    }
}
