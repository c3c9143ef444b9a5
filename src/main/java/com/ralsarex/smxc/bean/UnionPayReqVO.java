package com.ralsarex.smxc.bean;

/**
 * Request body of HuijiaApi.openAndConsumeUnionPay; no member of it is read.
 */
public class UnionPayReqVO {
}
