package com.ralsarex.smxc.bean;

/**
 * Reply of HuijiaApi.getHotEvaluatesPage; no member of it is read.
 */
public class HotEvaluatePage {
}
