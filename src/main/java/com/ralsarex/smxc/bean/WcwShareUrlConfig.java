package com.ralsarex.smxc.bean;

/**
 * Reply of HuijiaApi.getShareUrlConfig; no member of it is read.
 */
public class WcwShareUrlConfig {
}
