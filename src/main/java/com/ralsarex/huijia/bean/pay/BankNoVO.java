/*
 * Filled by Gson, with getters only. accNo is text, so leading zeros and long numbers stay intact.
 */
package com.ralsarex.huijia.bean.pay;

/**
 * A bank card related to the user's account (HuijiaApi.getRelatedAccNos).
 */
public class BankNoVO {

    private String accNo;
    private String bankName;

    public String getAccNo() {
        return accNo;
    }

    public String getBankName() {
        return bankName;
    }
}
