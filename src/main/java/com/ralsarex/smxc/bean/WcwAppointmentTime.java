/*
 * Read-only appointment settings. startTime and endTime stay strings, so callers must parse them,
 * and the booking flag for today stays an int that callers compare with 0.
 */
package com.ralsarex.smxc.bean;

/**
 * Appointment settings of a product: service length, opening hours ("HH:mm"), the lead time in
 * minutes, and whether today can be booked (not 0).
 */
public class WcwAppointmentTime {

    private int serviceMin;
    private String startTime;
    private String endTime;
    private int delayAmountMinute;
    private int isAppointmentToday;

    public int getServiceMin() {
        return serviceMin;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getDelayAmountMinute() {
        return delayAmountMinute;
    }

    public int getIsAppointmentToday() {
        return isAppointmentToday;
    }
}
