package com.ralsarex.smxc.bean;

/**
 * Reply of a wash card payment; no member of it is read.
 */
public class WashCalcCardPayVO {
}
