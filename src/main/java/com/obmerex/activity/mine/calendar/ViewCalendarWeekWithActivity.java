package com.obmerex.activity.mine.calendar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A week row of FragmentCalendarMonthBase, drawn like the timetable's.
 */
public class ViewCalendarWeekWithActivity extends MyKBViewCalendarWeekWithActivity {

    public ViewCalendarWeekWithActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
