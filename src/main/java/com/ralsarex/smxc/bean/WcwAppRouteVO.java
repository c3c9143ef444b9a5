package com.ralsarex.smxc.bean;

/**
 * Reply of HuijiaApi.getServiceRoute; no member of it is read.
 */
public class WcwAppRouteVO {
}
