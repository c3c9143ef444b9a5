/*
 * Serializable, read-only wash card bean with its id, names, use counts, end time and discount.
 */
package com.ralsarex.smxc.bean;

import java.io.Serializable;

/**
 * A wash card (card for a number of washes) of the user.
 */
public class WashCalcCardVO implements Serializable {

    private String cardId;
    private String jiciProductName;
    private int times;
    private int remainTimes;
    /**
     * endTime is kept as text, not as a parsed date.
     */
    private String endTime;
    private String wcwProductName;
    /**
     * The discount is a plain double and is 0.0 when never filled.
     */
    private double discount;

    public String getCardId() {
        return cardId;
    }

    public String getJiciProductName() {
        return jiciProductName;
    }

    public int getTimes() {
        return times;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getWcwProductName() {
        return wcwProductName;
    }

    public double getDiscount() {
        return discount;
    }
}
