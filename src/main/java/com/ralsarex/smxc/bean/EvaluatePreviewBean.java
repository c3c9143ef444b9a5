/*
 * Read-only bean; praise arrives as text, not as a number.
 */
package com.ralsarex.smxc.bean;

/**
 * Preview of the evaluations of a catalog: their number and the praise rate (e.g. "99%").
 */
public class EvaluatePreviewBean {

    private int maxNum;
    private String praise;

    public int getMaxNum() {
        return maxNum;
    }

    public String getPraise() {
        return praise;
    }
}
