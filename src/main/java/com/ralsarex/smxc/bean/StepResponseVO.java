/*
 * Serializable, read-only bean whose only field is the step's picture.
 */
package com.ralsarex.smxc.bean;

import java.io.Serializable;

/**
 * One service step of an order, with its picture.
 */
public class StepResponseVO implements Serializable {

    private String pic;

    public String getPic() {
        return pic;
    }
}
