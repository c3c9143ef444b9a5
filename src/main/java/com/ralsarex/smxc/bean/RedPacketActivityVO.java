package com.ralsarex.smxc.bean;

/**
 * Reply of HuijiaApi.getMarketRedPackets; no member of it is read.
 */
public class RedPacketActivityVO {
}
