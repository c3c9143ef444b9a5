/*
 * Minimal user bean that holds only the id, with a setter so one can be built locally.
 */
package com.ralsarex.huijia.bean;

/**
 * The signed-in user.
 */
public class User {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
