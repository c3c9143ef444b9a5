package com.ralsarex.smxc.bean;

/**
 * Reply of a red packet payment; no member of it is read.
 */
public class RedPacketPayVO {
}
