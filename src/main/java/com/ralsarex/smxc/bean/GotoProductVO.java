package com.ralsarex.smxc.bean;

/**
 * Reply of HuijiaApi.getGotoProduct; no member of it is read.
 */
public class GotoProductVO {
}
