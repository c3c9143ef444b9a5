package com.ralsarex.huijia.bean;

/**
 * Reply of HuijiaApi.getValetCompanies; no member of it is read.
 */
public class WcwCompany {
}
