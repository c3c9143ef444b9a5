package com.ralsarex.huijia.bean;

/**
 * Reply of HuijiaApi.getMaintainRecords; no member of it is read.
 */
public class MaintainRecordsBean {
}
