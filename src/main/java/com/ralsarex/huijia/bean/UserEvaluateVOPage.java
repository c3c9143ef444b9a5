package com.ralsarex.huijia.bean;

/**
 * Reply of HuijiaApi.getUserEvaluates; no member of it is read.
 */
public class UserEvaluateVOPage {
}
