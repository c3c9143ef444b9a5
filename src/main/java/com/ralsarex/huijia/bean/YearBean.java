package com.ralsarex.huijia.bean;

/**
 * Reply of HuijiaApi.getCarProductiveYears; no member of it is read.
 */
public class YearBean {
}
