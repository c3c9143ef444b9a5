/*
 * Starts the image picker only on a fresh start and finishes on the first result it gets, whatever
 * that result is.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image with the system picker, copies it to a cache file and returns that file's path
 * in "data" with RESULT_OK. Anything else returns RESULT_CANCELED.
 */
public class ImageSelectActivity extends HuijiaActivity {

    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the picker is already running, so it is not started again; its result
        // still arrives in onActivityResult.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null
                && data.getData() != null) {
            // The timestamp gives each pick its own file name. The .jpg suffix is fixed whatever
            // the format of the picked image.
            File file = new File(getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
            // try-with-resources closes both streams, even when the copy throws.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                // Copies in 8 KB chunks; read returns -1 at the end of the stream.
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                setResult(RESULT_OK, new Intent().putExtra("data", file.getAbsolutePath()));
            } catch (IOException e) {
                ToastUtils.show("图片读取失败");
            }
        }
        // The screen always finishes here, including after a cancelled pick or a different request
        // code.
        finish();
    }
}
