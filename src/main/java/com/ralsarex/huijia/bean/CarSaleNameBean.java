package com.ralsarex.huijia.bean;

/**
 * Reply of HuijiaApi.getCarSaleNames; no member of it is read.
 */
public class CarSaleNameBean {
}
