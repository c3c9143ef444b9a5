/*
 * Serializable, read-only coupon bean with an id, a type code, an amount and several descriptive
 * texts.
 */
package com.ralsarex.smxc.bean;

import java.io.Serializable;

/**
 * A coupon (red packet) of the user.
 */
public class RedPacketVO implements Serializable {

    private String redPacketId;
    private String packetType;
    /**
     * deadTime is kept as text, not as a parsed date.
     */
    private String deadTime;
    /**
     * The amount is a double and defaults to 0.0.
     */
    private double amount;
    private String remark;
    private String obtainDesc;
    private String useDesc;
    private String catelogCode;

    public String getRedPacketId() {
        return redPacketId;
    }

    public String getPacketType() {
        return packetType;
    }

    public String getDeadTime() {
        return deadTime;
    }

    public double getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getObtainDesc() {
        return obtainDesc;
    }

    public String getUseDesc() {
        return useDesc;
    }

    public String getCatelogCode() {
        return catelogCode;
    }
}
