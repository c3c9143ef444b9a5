/*
 * Read-only bean pairing a frequent worker's id with a name.
 */
package com.ralsarex.smxc.bean;

/**
 * One of the user's frequent workers (常用美车师).
 */
public class UserSpecialVO {

    private String workerId;
    private String workerName;

    public String getWorkerId() {
        return workerId;
    }

    public String getWorkerName() {
        return workerName;
    }
}
