package com.ralsarex.smxc.bean;

/**
 * Reply of HuijiaApi.getRedPacketIncome; no member of it is read.
 */
public class RedPacketInfoVO {
}
