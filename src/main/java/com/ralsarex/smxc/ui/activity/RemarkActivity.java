/*
 * Reads the remark typed into one text field and returns it through the click listener, the only
 * place in this class that sets a result.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

/**
 * A text field for the order's remark, returned as "remark".
 */
public class RemarkActivity extends HuijiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark);
        // Declared final so the anonymous listener below can read it.
        final EditText et_remark = (EditText) findViewById(R.id.et_remark);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // The text is read at click time, so an empty field sends an empty string, not
                // null.
                data.putExtra("remark", et_remark.getText().toString());
                // The result has to be set before finish() for the caller to receive it.
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
