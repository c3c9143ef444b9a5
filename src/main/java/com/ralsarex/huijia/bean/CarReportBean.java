package com.ralsarex.huijia.bean;

/**
 * Reply of HuijiaApi.getInspectionReports; no member of it is read.
 */
public class CarReportBean {
}
