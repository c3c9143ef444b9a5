/*
 * Immutable pair of a tab title and its fragment; both are final and set once in the constructor.
 */
package com.ralsarex.huijia.bean;

import android.support.v4.app.Fragment;

/**
 * One tab of a tab screen: its title and the page it shows.
 */
public class TabMenu {

    public final String name;
    public final Fragment page;

    public TabMenu(String name, Fragment page) {
        this.name = name;
        this.page = page;
    }
}
