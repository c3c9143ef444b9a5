package com.ralsarex.smxc.bean;

/**
 * Request body of HuijiaApi.submitEvaluate; no member of it is read.
 */
public class EvaluateVO {
}
