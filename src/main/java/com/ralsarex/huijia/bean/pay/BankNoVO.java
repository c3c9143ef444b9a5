package com.ralsarex.huijia.bean.pay;

/**
 * Reply of HuijiaApi.getRelatedAccNos; no member of it is read.
 */
public class BankNoVO {
}
