/*
 * Represents one calendar row of seven days, kept as CalendarDay entries in a linked list in the
 * order the arguments are given, so index 0 is the first column.
 */
package com.obmerex.activity.mine.calendar;

import java.util.LinkedList;

import org.joda.time.LocalDate;

public class CalendarWeek {

    public LinkedList<CalendarDay> calendarDayList = new LinkedList<CalendarDay>();

    /**
     * No constructor sets either date field, so both stay null until a caller assigns them.
     */
    public LocalDate firstDayOfCurrentMonth;

    public LocalDate originDate;

    /**
     * Stores the given list itself rather than a copy, so later changes through either reference
     * are seen by both, and its size is not checked against seven.
     */
    public CalendarWeek(LinkedList<CalendarDay> calendarDayList) {
        this.calendarDayList = calendarDayList;
    }

    public CalendarWeek(LocalDate itemDate0, LocalDate itemDate1, LocalDate itemDate2, LocalDate itemDate3, LocalDate itemDate4, LocalDate itemDate5, LocalDate itemDate6) {
        this.calendarDayList.clear();
        this.calendarDayList.add(new CalendarDay(itemDate0));
        this.calendarDayList.add(new CalendarDay(itemDate1));
        this.calendarDayList.add(new CalendarDay(itemDate2));
        this.calendarDayList.add(new CalendarDay(itemDate3));
        this.calendarDayList.add(new CalendarDay(itemDate4));
        this.calendarDayList.add(new CalendarDay(itemDate5));
        this.calendarDayList.add(new CalendarDay(itemDate6));
    }

    public CalendarWeek(CalendarDay calendarDay0, CalendarDay calendarDay1, CalendarDay calendarDay2, CalendarDay calendarDay3, CalendarDay calendarDay4, CalendarDay calendarDay5, CalendarDay calendarDay6) {
        this.calendarDayList.clear();
        this.calendarDayList.add(calendarDay0);
        this.calendarDayList.add(calendarDay1);
        this.calendarDayList.add(calendarDay2);
        this.calendarDayList.add(calendarDay3);
        this.calendarDayList.add(calendarDay4);
        this.calendarDayList.add(calendarDay5);
        this.calendarDayList.add(calendarDay6);
    }
}
