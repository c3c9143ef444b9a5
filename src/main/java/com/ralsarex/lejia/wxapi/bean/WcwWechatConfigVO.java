package com.ralsarex.lejia.wxapi.bean;

/**
 * Reply of HuijiaApi.getWechatCodeParams; no member of it is read.
 */
public class WcwWechatConfigVO {
}
