/*
 * Formats the amount extra with MoneyUtils.formatMoney and shows it. Without the extra the amount
 * shown is 0.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ralsarex.framework.util.MoneyUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

/**
 * 账户余额: shows "amount".
 */
public class MyAccountActivity extends HuijiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ((TextView) findViewById(R.id.tv_my_account_amount))
                .setText(MoneyUtils.formatMoney(getIntent().getDoubleExtra("amount", 0)));
    }
}
