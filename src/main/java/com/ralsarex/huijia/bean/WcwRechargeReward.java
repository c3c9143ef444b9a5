package com.ralsarex.huijia.bean;

/**
 * Reply of HuijiaApi.getRechargeRewards; no member of it is read.
 */
public class WcwRechargeReward {
}
