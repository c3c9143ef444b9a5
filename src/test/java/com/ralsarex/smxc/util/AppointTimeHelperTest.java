package com.ralsarex.smxc.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class AppointTimeHelperTest {

    @Test
    public void defaultHoursAndParsing() {
        AppointTimeHelper helper = new AppointTimeHelper();
        assertEquals("8:0-18:0", helper.getStartHour() + ":" + helper.getStartMinute() + "-"
                + helper.getEndHour() + ":" + helper.getEndMinute());
        assertEquals(8, AppointTimeHelper.parseHour("08:30"));
        assertEquals(30, AppointTimeHelper.parseMinute("08:30"));
        // Spaces around the parts are trimmed; seconds are ignored.
        assertEquals(9, AppointTimeHelper.parseHour(" 9 : 05"));
        assertEquals(5, AppointTimeHelper.parseMinute(" 9 : 05"));
        assertEquals(0, AppointTimeHelper.parseMinute("18:00:59"));
    }
}
