/*
 * Serializable set of choices for paying an order. It holds lists of WashCalcCardVO and
 * RedPacketVO, both also Serializable, so the whole object serializes together with its nested
 * items.
 */
package com.ralsarex.smxc.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Wash cards and coupons usable for an order, with the default choice and how many there are.
 */
public class PayCicCardCouponVO implements Serializable {

    private ArrayList<WashCalcCardVO> washCalcCardVOs;
    private ArrayList<RedPacketVO> redPacketVOList;
    /**
     * The default coupon and the default card are fields separate from the lists, and each stays
     * null unless filled.
     */
    private RedPacketVO defaultRedPacketVO;
    private WashCalcCardVO defaultWashCalcCardVO;
    private int count;

    public ArrayList<WashCalcCardVO> getWashCalcCardVOs() {
        return washCalcCardVOs;
    }

    public ArrayList<RedPacketVO> getRedPacketVOList() {
        return redPacketVOList;
    }

    public RedPacketVO getDefaultRedPacketVO() {
        return defaultRedPacketVO;
    }

    public WashCalcCardVO getDefaultWashCalcCardVO() {
        return defaultWashCalcCardVO;
    }

    public int getCount() {
        return count;
    }
}
