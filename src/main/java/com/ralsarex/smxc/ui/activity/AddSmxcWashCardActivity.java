/*
 * Sends the typed password to activateWashingCard and closes only on success. The reply carries no
 * data.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

/**
 * 绑定计次卡: activates a wash card by its password. The card lists reload when their screen
 * comes back.
 */
public class AddSmxcWashCardActivity extends HuijiaActivity {

    private EditText et_card_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_smxc_wash_card);
        setTitle("绑定计次卡");
        et_card_password = (EditText) findViewById(R.id.et_card_password);
        findViewById(R.id.btn_bind_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces at both ends are trimmed. An empty password is still sent, since nothing
                // here checks it.
                bindCard(et_card_password.getText().toString().trim());
            }
        });
    }

    private void bindCard(String password) {
        // The reply type is Empty, so only success matters. finish() in onSuccess is the one exit
        // besides back.
        ApiClient.getInstance().getService().activateWashingCard(password)
                .enqueue(new ApiCallback<Empty>(this) {
                    @Override
                    public void onSuccess(Empty data) {
                        // No event is posted. MySmxcWashCardFragment reloads in onResume after
                        // this screen closes.
                        finish();
                    }
                });
    }
}
