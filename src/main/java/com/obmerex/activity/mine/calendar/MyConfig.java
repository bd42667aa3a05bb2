package com.obmerex.activity.mine.calendar;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

/**
 * Builds the weeks of a month. Weeks run Monday to Sunday, like the header of the month view.
 */
public class MyConfig {

    /**
     * The month that holds the given day: every week from the one of its 1st to the one of its
     * last day, so 4 to 6 weeks, days of the neighbouring months included.
     */
    public static CalendarMonth getMonthIncludeThisDay(LocalDate day) {
        CalendarMonth calendarMonth = new CalendarMonth();
        calendarMonth.originDate = day;
        calendarMonth.firstDayOfCurrentMonth = day.withDayOfMonth(1);
        LocalDate lastDay = day.dayOfMonth().withMaximumValue();
        LocalDate monday = calendarMonth.firstDayOfCurrentMonth.withDayOfWeek(DateTimeConstants.MONDAY);
        while (!monday.isAfter(lastDay)) {
            CalendarWeek week = new CalendarWeek(monday, monday.plusDays(1), monday.plusDays(2), monday.plusDays(3),
                    monday.plusDays(4), monday.plusDays(5), monday.plusDays(6));
            week.firstDayOfCurrentMonth = calendarMonth.firstDayOfCurrentMonth;
            week.originDate = day;
            calendarMonth.calendarWeeks.add(week);
            monday = monday.plusWeeks(1);
        }
        return calendarMonth;
    }
}
