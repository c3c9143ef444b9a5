/*
 * Read-only bean with a frequent worker's name and phone.
 */
package com.ralsarex.smxc.bean;

/**
 * Details of one of the user's frequent workers (常用美车师).
 */
public class UserSpecialDetailVO {

    private String workerName;
    private String workerPhone;

    public String getWorkerName() {
        return workerName;
    }

    public String getWorkerPhone() {
        return workerPhone;
    }
}
