package com.ralsarex.smxc.bean;

/**
 * A membership order; no member of it is read.
 */
public class WcwMemberOrderVO {
}
