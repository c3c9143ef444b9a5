package com.ralsarex.huijia.bean.pay;

/**
 * Request body of a third-party payment; no member of it is read.
 */
public class ThirdPartyPayVO {
}
