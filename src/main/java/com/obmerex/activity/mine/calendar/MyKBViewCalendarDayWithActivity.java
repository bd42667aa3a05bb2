/*
 * A TextView day cell that paints its own shapes. setViewCalendarDay stores the marked and chosen
 * flags, sets the number, its colour and the click listener, then invalidates. onDraw paints the
 * disc and dot from those flags before the TextView draws its text, so the number sits on top.
 */
package com.obmerex.activity.mine.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obmerex.R;

/**
 * One day cell of the timetable: its day number, dimmed outside the shown month, a dot under it
 * when the day has appointments, a red disc when it is the selected day.
 */
public class MyKBViewCalendarDayWithActivity extends TextView {

    /**
     * One paint serves the disc and the dot; its colour is set again before each shape.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean marked;
    private boolean chosen;

    public MyKBViewCalendarDayWithActivity(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(15);
    }

    public void setViewCalendarDay(final CalendarDay calendarDay, int monthOfYear, boolean marked, boolean chosen,
                                   final DayOnClickListener dayOnClickListener) {
        this.marked = marked;
        this.chosen = chosen;
        // calendarDay.day must be non-null here, since its fields are read without a check.
        setText(String.valueOf(calendarDay.day.getDayOfMonth()));
        int color;
        // Chosen takes precedence, so a chosen day of another month is still white on the red
        // disc.
        if (chosen) {
            color = R.color.white;
        } else if (calendarDay.day.getMonthOfYear() != monthOfYear) {
            color = R.color.gray;
        } else {
            color = R.color.black;
        }
        setTextColor(ContextCompat.getColor(getContext(), color));
        // The listener is replaced each time the cell is filled, so a tap reports the day it was
        // last given; with a null listener a tap does nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dayOnClickListener != null) {
                    dayOnClickListener.dayOnClicked(calendarDay);
                }
            }
        });
        // Forces onDraw to repaint the new flags even when the text has not changed.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (chosen) {
            paint.setColor(ContextCompat.getColor(getContext(), R.color.red));
            // The radius is half the smaller side less 2dp, so a 40dp by 40dp cell gets an 18dp
            // disc.
            canvas.drawCircle(cx, cy, Math.min(cx, cy) - 2 * density, paint);
        }
        if (marked) {
            paint.setColor(ContextCompat.getColor(getContext(), chosen ? R.color.white : R.color.orange));
            // The dot sits 11dp below the centre with a 2dp radius; it turns white on a chosen day
            // so that it shows on the red disc.
            canvas.drawCircle(cx, cy + 11 * density, 2 * density, paint);
        }
        // super is called last so that the digits are drawn over the shapes.
        super.onDraw(canvas);
    }

    public interface DayOnClickListener {
        void dayOnClicked(CalendarDay day);
    }
}
