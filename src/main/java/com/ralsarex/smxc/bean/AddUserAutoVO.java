package com.ralsarex.smxc.bean;

/**
 * Request body of HuijiaApi.addUserCar; no member of it is read.
 */
public class AddUserAutoVO {
}
