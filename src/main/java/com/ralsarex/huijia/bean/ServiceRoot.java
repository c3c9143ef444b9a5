package com.ralsarex.huijia.bean;

/**
 * Reply of HuijiaApi.getHuijiaServices; no member of it is read.
 */
public class ServiceRoot {
}
