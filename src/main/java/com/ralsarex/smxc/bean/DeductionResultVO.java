/*
 * Serializable pair of double amounts; finalAmount can be read and written, payAmount can only be
 * written.
 */
package com.ralsarex.smxc.bean;

import java.io.Serializable;

/**
 * Amounts of an order after deductions: the final amount and the amount to pay.
 */
public class DeductionResultVO implements Serializable {

    /**
     * Both amounts are 0.0 until set.
     */
    private double finalAmount;
    private double payAmount;

    public double getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(double finalAmount) {
        this.finalAmount = finalAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }
}
