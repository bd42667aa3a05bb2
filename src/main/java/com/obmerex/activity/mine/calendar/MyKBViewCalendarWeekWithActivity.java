package com.obmerex.activity.mine.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * One week row of the timetable: seven day cells, Monday first. A row without a week is hidden.
 */
public class MyKBViewCalendarWeekWithActivity extends LinearLayout {

    private final MyKBViewCalendarDayWithActivity[] dayViews = new MyKBViewCalendarDayWithActivity[7];

    public MyKBViewCalendarWeekWithActivity(Context context) {
        this(context, null);
    }

    public MyKBViewCalendarWeekWithActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 7; i++) {
            dayViews[i] = new MyKBViewCalendarDayWithActivity(context);
            addView(dayViews[i], new LayoutParams(0, height, 1));
        }
    }

    /**
     * dates are the days with appointments, as "yyyy-M-d"; monthOfYear is the shown month, whose
     * days are not dimmed; selected is the highlighted day.
     */
    public void setViewCalendarWeek(List<String> dates, CalendarWeek calendarWeek, int monthOfYear, CalendarDay selected,
                                    MyKBViewCalendarDayWithActivity.DayOnClickListener dayOnClickListener) {
        if (calendarWeek == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (int i = 0; i < 7; i++) {
            CalendarDay calendarDay = calendarWeek.calendarDayList.get(i);
            LocalDate day = calendarDay.day;
            String text = day.getYear() + "-" + day.getMonthOfYear() + "-" + day.getDayOfMonth();
            boolean marked = dates != null && dates.contains(text);
            boolean chosen = selected != null && day.equals(selected.day);
            dayViews[i].setViewCalendarDay(calendarDay, monthOfYear, marked, chosen, dayOnClickListener);
        }
    }
}
