package com.obmerex.activity.mine.calendar;

import org.joda.time.LocalDate;

/**
 * One day of the calendar. day may be null, meaning no day.
 */
public class CalendarDay {

    public LocalDate day;

    public CalendarDay(LocalDate day) {
        this.day = day;
    }

    /**
     * Takes over the other day's date.
     */
    public void copy(CalendarDay other) {
        this.day = other.day;
    }
}
