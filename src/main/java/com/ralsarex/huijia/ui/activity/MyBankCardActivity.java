/*
 * Requests the related account numbers on create. When they arrive, it appends one padded text row
 * per card to the list layout, in the order the server returned them.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.pay.BankNoVO;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.util.StringUtils;

import java.util.ArrayList;

/**
 * 我的银行卡: the bank cards related to the account, one row each.
 */
public class MyBankCardActivity extends HuijiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card);
        // final so that the callback, which runs after onCreate has returned, can add rows to it.
        final LinearLayout cardList = (LinearLayout) findViewById(R.id.ll_bank_card_list);
        ApiClient.getInstance().getService().getRelatedAccNos().enqueue(
                new ApiCallback<ArrayList<BankNoVO>>(this) {
                    @Override
                    public void onSuccess(ArrayList<BankNoVO> cards) {
                        // A null body leaves the list empty, and so does an empty list, which adds
                        // no rows.
                        if (cards == null) {
                            return;
                        }
                        for (BankNoVO card : cards) {
                            TextView row = new TextView(MyBankCardActivity.this);
                            // The padding is in pixels: 16 above and 16 below each row.
                            row.setPadding(0, 16, 0, 16);
                            // The account number goes through StringUtils.maskCardId before it is
                            // shown after the bank name.
                            row.setText(card.getBankName() + " " + StringUtils.maskCardId(card.getAccNo()));
                            cardList.addView(row);
                        }
                    }
                });
    }
}
