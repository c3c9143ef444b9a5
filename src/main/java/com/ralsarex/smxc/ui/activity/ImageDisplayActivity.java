/*
 * Reads the list, position and url extras, picks one address and hands it to ImageLoader with the
 * ImageView.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.pub.ImageLoader;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

import java.util.ArrayList;

/**
 * Shows one picture: the "position" entry of "image_list", or else "url".
 */
public class ImageDisplayActivity extends HuijiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_display);
        ArrayList<String> images = getIntent().getStringArrayListExtra("image_list");
        int position = getIntent().getIntExtra("position", 0);
        String url = getIntent().getStringExtra("url");
        // The list wins only when the position falls inside it. With three images and position 5
        // the url extra is shown. A missing position counts as 0.
        if (!CollectionUtils.isEmpty(images) && position < images.size()) {
            url = images.get(position);
        }
        ImageLoader.getInstance().display(url, (ImageView) findViewById(R.id.iv_image));
    }
}
