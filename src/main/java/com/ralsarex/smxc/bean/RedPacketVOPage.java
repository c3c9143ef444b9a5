package com.ralsarex.smxc.bean;

/**
 * Reply of HuijiaApi.getRedPacketList; no member of it is read.
 */
public class RedPacketVOPage {
}
