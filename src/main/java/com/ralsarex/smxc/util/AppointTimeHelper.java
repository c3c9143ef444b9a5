/*
 * Gives the default service window through instance getters, and static helpers that split "HH:mm"
 * text at the colon.
 */
package com.ralsarex.smxc.util;

/**
 * Default service hours 8:00 to 18:00, and "HH:mm" parsing.
 */
public class AppointTimeHelper {

    public int getStartHour() {
        return 8;
    }

    public int getStartMinute() {
        return 0;
    }

    public int getEndHour() {
        return 18;
    }

    public int getEndMinute() {
        return 0;
    }

    public static int parseHour(String time) {
        // Spaces around each part are trimmed. Text that is not a number makes parseInt throw, and
        // text without a colon makes parseMinute throw.
        return Integer.parseInt(time.split(":")[0].trim());
    }

    public static int parseMinute(String time) {
        return Integer.parseInt(time.split(":")[1].trim());
    }
}
