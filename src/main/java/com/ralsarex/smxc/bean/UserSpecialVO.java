package com.ralsarex.smxc.bean;

/**
 * A user special offer; no member of it is read.
 */
public class UserSpecialVO {
}
