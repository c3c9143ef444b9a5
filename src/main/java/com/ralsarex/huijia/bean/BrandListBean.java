package com.ralsarex.huijia.bean;

/**
 * Reply of HuijiaApi.getCarBrands; no member of it is read.
 */
public class BrandListBean {
}
