package com.ralsarex.huijia.bean;

/**
 * Reply of HuijiaApi.getWashCardRatio; no member of it is read.
 */
public class WashCardRatio {
}
