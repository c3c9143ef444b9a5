/*
 * Holds one extra payment's description, amount and pay type. There are only getters, so nothing
 * here sets or changes them.
 */
package com.ralsarex.smxc.bean;

/**
 * An extra payment of an order (price difference).
 */
public class WcwDifferencesPriceOrder {

    private String differencesPriceContent;
    private double differencesPayAmount;
    private String payType;

    public String getDifferencesPriceContent() {
        return differencesPriceContent;
    }

    public double getDifferencesPayAmount() {
        return differencesPayAmount;
    }

    public String getPayType() {
        return payType;
    }
}
