package com.ralsarex.huijia.bean;

/**
 * Reply of HuijiaApi.getCarInfo; no member of it is read.
 */
public class CarInfoBean {
}
