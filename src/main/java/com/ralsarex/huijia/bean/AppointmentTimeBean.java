/*
 * The outer type holds no fields; Gson fills the rows as TimeListBean.
 */
package com.ralsarex.huijia.bean;

/**
 * Appointment time list; only its row type is used.
 */
public class AppointmentTimeBean {

    /**
     * One hour range of the list; available is "1" when the range can be booked.
     */
    public static class TimeListBean {

        /**
         * Whole numbers that read as 0 when the reply leaves them out.
         */
        private int startTime;
        private int endTime;
        /**
         * A string, so test it with equals against "1", not with ==.
         */
        private String available;

        public int getStartTime() {
            return startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public String getAvailable() {
            return available;
        }
    }
}
