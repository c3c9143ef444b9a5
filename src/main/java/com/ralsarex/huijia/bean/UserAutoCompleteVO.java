package com.ralsarex.huijia.bean;

/**
 * Request body of HuijiaApi.completeUserCar; no member of it is read.
 */
public class UserAutoCompleteVO {
}
