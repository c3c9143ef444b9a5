package com.ralsarex.huijia.bean;

/**
 * Paged reply of HuijiaApi.getOrderListByStatus; no member of it is read.
 */
public class PageBean<T> {
}
