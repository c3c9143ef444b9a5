package com.ralsarex.huijia.bean;

/**
 * Reply without a body of interest.
 */
public class Empty {
}
