package com.ralsarex.smxc.bean;

/**
 * A popular evaluation; no member of it is read.
 */
public class HotEvaluate {
}
