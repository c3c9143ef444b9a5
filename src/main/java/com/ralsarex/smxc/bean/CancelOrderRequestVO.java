package com.ralsarex.smxc.bean;

/**
 * Request body of HuijiaApi.cancelOrder; no member of it is read.
 */
public class CancelOrderRequestVO {
}
