package com.ralsarex.smxc.bean;

/**
 * Reply of HuijiaApi.getCancelReasons; no member of it is read.
 */
public class CancelReasonVO {
}
