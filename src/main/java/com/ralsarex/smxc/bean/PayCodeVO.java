package com.ralsarex.smxc.bean;

/**
 * Payment code of an order; no member of it is read.
 */
public class PayCodeVO {
}
