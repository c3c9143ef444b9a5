package com.ralsarex.smxc.bean;

/**
 * Reply of HuijiaApi.getRedPacketInfo; no member of it is read.
 */
public class RedListVO {
}
