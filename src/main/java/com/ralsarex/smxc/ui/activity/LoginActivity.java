// Stand-in for the real sign-in service, which cannot be had here: it signs the typed phone
// number in locally, without a server.
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.RefreshUserEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Signs in with a phone number: sets the app user, asks the user and the screens' data
 * (CodeEvent 1002) to reload, and closes.
 */
public class LoginActivity extends HuijiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Declared final so the click listener can read it.
        final EditText phone = (EditText) findViewById(R.id.et_login_phone);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = phone.getText().toString().trim();
                // Trimmed first, so a number made only of spaces also gets the toast and nothing
                // changes.
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                // The new user holds only the typed number, as its id; no other field is set.
                User user = new User();
                user.setUserId(number);
                // The app user is replaced before the events go out, so their subscribers already
                // see the new user.
                HuijiaApplication.getInstance().setUser(user);
                EventBus.getDefault().post(new RefreshUserEvent());
                EventBus.getDefault().post(new CodeEvent(1002));
                // Closes straight after posting, returning to the previous screen.
                finish();
            }
        });
    }
}
