package com.ralsarex.huijia.bean;

/**
 * Reply of HuijiaApi.getCarSeries; no member of it is read.
 */
public class CarSeriesBean {
}
