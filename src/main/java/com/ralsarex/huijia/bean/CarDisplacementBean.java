package com.ralsarex.huijia.bean;

/**
 * Reply of HuijiaApi.getCarDisplacements; no member of it is read.
 */
public class CarDisplacementBean {
}
