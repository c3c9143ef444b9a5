package com.ralsarex.lejia.wxapi.bean;

/**
 * Reply of HuijiaApi.unbindWeixinLogin; no member of it is read.
 */
public class WechatLoginVO {
}
