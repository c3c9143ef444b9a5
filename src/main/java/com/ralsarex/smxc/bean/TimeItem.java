/*
 * Mutable slot with public fields. Start and end are split into hour and minute ints, e.g. 9, 30
 * and 10, 0 for a slot from 9:30 to 10:00.
 */
package com.ralsarex.smxc.bean;

/**
 * One appointment slot of the time grid. time is the display text; position is the index in the
 * grid. A slot is enabled until it is filtered out.
 */
public class TimeItem {

    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public String time;
    public boolean enable = true;
    public int position;
}
