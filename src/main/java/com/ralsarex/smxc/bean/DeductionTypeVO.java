package com.ralsarex.smxc.bean;

/**
 * A deduction type of an order; no member of it is read.
 */
public class DeductionTypeVO {
}
