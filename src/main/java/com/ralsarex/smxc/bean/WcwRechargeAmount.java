package com.ralsarex.smxc.bean;

/**
 * Reply of HuijiaApi.getRechargeAmounts; no member of it is read.
 */
public class WcwRechargeAmount {
}
