/*
 * Filled by Gson; a missing count reads as 0.
 */
package com.ralsarex.huijia.bean;

/**
 * Flags of the user; the number of unread messages.
 */
public class FlagVO {

    private int unreadNum;

    public int getUnreadNum() {
        return unreadNum;
    }
}
