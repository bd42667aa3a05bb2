/*
 * Holds one calendar month as an initially empty list of week rows plus two reference dates that
 * callers set.
 */
package com.obmerex.activity.mine.calendar;

import java.util.LinkedList;

import org.joda.time.LocalDate;

public class CalendarMonth {

    public LinkedList<CalendarWeek> calendarWeeks = new LinkedList<CalendarWeek>();

    public LocalDate firstDayOfCurrentMonth;

    public LocalDate originDate;
}
