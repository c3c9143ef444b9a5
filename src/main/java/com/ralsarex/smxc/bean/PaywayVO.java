package com.ralsarex.smxc.bean;

/**
 * Reply of HuijiaApi.getNewPayWays; no member of it is read.
 */
public class PaywayVO {
}
