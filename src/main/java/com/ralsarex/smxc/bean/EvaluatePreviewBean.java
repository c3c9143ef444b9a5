package com.ralsarex.smxc.bean;

/**
 * Preview of the evaluations of a product; no member of it is read.
 */
public class EvaluatePreviewBean {
}
