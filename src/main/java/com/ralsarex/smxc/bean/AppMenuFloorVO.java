package com.ralsarex.smxc.bean;

/**
 * A floor (section) of the home menu; no member of it is read.
 */
public class AppMenuFloorVO {
}
