/*
 * Read-only bean exposing a menu floor's name.
 */
package com.ralsarex.smxc.bean;

/**
 * A floor (section) of the home menu.
 */
public class AppMenuFloorVO {

    private String floorName;

    public String getFloorName() {
        return floorName;
    }
}
