/*
 * Filled by Gson: a missing name is null and a missing amount is 0.0.
 */
package com.ralsarex.huijia.bean;

/**
 * One deduction applied to an order (name and amount).
 */
public class DeductionVO {

    private String name;
    private double amount;

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }
}
