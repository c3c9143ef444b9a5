package com.ralsarex.huijia.callback;

/**
 * The wash-card screen as its card pages see it.
 */
public interface WashCardPageHost {

    /**
     * Shows num in the current tab's badge.
     */
    void showTabCount(int num);

    /**
     * The order the cards are chosen for, or null.
     */
    String getOrderId();
}
