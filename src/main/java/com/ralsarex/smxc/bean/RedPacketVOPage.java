/*
 * Page wrapper. Because pages are counted from 0, the last index is totalPages - 1, e.g.
 * totalPages 3 gives pages 0, 1 and 2.
 */
package com.ralsarex.smxc.bean;

import java.util.ArrayList;

/**
 * Reply of HuijiaApi.getRedPacketList: a page of coupons; pages are counted from 0.
 */
public class RedPacketVOPage {

    private ArrayList<RedPacketVO> content;
    private int totalPages;

    public ArrayList<RedPacketVO> getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
