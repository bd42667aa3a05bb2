package com.obmerex.activity.mine.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A week row of FragmentCalendarMonthBase. Only that fragment's view binding refers to it.
 */
public class ViewCalendarWeekWithActivity extends LinearLayout {

    public ViewCalendarWeekWithActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
