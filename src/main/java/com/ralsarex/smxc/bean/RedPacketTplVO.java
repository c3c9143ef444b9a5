package com.ralsarex.smxc.bean;

/**
 * A red packet template; no member of it is read.
 */
public class RedPacketTplVO {
}
