package com.ralsarex.huijia.bean;

/**
 * Reply of HuijiaApi.getInsuranceList; no member of it is read.
 */
public class InsuranceBean {
}
