package com.ralsarex.smxc.bean;

/**
 * Details of a user special offer; no member of it is read.
 */
public class UserSpecialDetailVO {
}
