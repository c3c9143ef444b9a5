/*
 * Formats Calendar-style date parts as strings for requests and for display, adding one to the
 * 0-based month.
 */
package com.ralsarex.framework.util;

import java.util.Locale;

/**
 * month is the 0-based Calendar value.
 */
public class DateUtils {

    /**
     * "yyyy-MM-dd HH:mm"
     */
    public static String formatRequestTime(int year, int month, int day, int hour, int minute) {
        // Locale.US keeps the digits ASCII on any device; month 0 prints as "01".
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour,
                minute);
    }

    /**
     * "MM月dd日"
     */
    public static String formatDisplayDate(int year, int month, int day) {
        // year is accepted but not printed.
        return String.format(Locale.US, "%02d月%02d日", month + 1, day);
    }
}
