/*
 * Read-only Gson bean with no setters. Missing counts read as 0, a missing coin as 0.0, and
 * missing text fields as null.
 */
package com.ralsarex.huijia.bean;

/**
 * Profile and account summary of the user.
 */
public class UserVO {

    private String nickName;
    private double coin;
    /**
     * Each count is kept exactly as the reply sends it; no total or derived figure is worked out
     * here.
     */
    private int wcwCouponNum;
    private int washCarCouponNum;
    private int wcwCalcTimesNum;
    private int bankCardNum;
    private String icon;
    private String phone;
    private String memberName;

    public String getNickName() {
        return nickName;
    }

    public double getCoin() {
        return coin;
    }

    public int getWcwCouponNum() {
        return wcwCouponNum;
    }

    public int getWashCarCouponNum() {
        return washCarCouponNum;
    }

    public int getWcwCalcTimesNum() {
        return wcwCalcTimesNum;
    }

    public int getBankCardNum() {
        return bankCardNum;
    }

    public String getIcon() {
        return icon;
    }

    public String getPhone() {
        return phone;
    }

    public String getMemberName() {
        return memberName;
    }
}
