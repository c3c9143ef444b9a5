package com.ralsarex.smxc.bean;

/**
 * Reply of HuijiaApi.getDealerRedPackets; no member of it is read.
 */
public class RedPacketTplVOPage {
}
