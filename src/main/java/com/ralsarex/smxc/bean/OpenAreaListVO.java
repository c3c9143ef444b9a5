package com.ralsarex.smxc.bean;

/**
 * Reply of HuijiaApi.listOpenCities; no member of it is read.
 */
public class OpenAreaListVO {
}
