/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): a time picker with a column for each
 * of year, month, day, hour, minute and second that its type shows. Each column lists only the
 * values that keep the date within the range; a field without a column keeps its value from the
 * first date.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Calendar start;
    private final Calendar end;
    private final Calendar chosen;
    private final Column[] columns = new Column[FIELDS.length];
    /** The value of each column's first entry. */
    private final int[] lows = new int[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : new GregorianCalendar(1900, 0, 1);
        end = options.endDate != null ? options.endDate : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        chosen = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        if (chosen.before(start)) {
            chosen.setTimeInMillis(start.getTimeInMillis());
        } else if (chosen.after(end)) {
            chosen.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type[i]) {
                final int index = i;
                columns[i] = new Column(options.labels[i], options.xOffsets[i]);
                columns[i].onChange = () -> {
                    set(FIELDS[index], lows[index] + columns[index].getChosen());
                    fill(index + 1);
                };
            }
        }
        fill(0);
    }

    /** Keeps the fields from the given column on within range, and lists each column's values. */
    private void fill(int from) {
        for (int i = from; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int low = i == 0 ? start.get(field) : chosen.getActualMinimum(field);
            int high = i == 0 ? end.get(field) : chosen.getActualMaximum(field);
            if (i > 0 && sameAbove(start, i)) {
                low = Math.max(low, start.get(field));
            }
            if (i > 0 && sameAbove(end, i)) {
                high = Math.min(high, end.get(field));
            }
            int value = Math.max(low, Math.min(high, chosen.get(field)));
            set(field, value);
            lows[i] = low;
            if (columns[i] != null) {
                List<String> items = new ArrayList<>();
                for (int v = low; v <= high; v++) {
                    // Calendar 的月份从 0 起
                    items.add(String.valueOf(field == Calendar.MONTH ? v + 1 : v));
                }
                columns[i].setItems(items, value - low);
            }
        }
    }

    /** Whether the chosen date matches the given one in every field before column i. */
    private boolean sameAbove(Calendar other, int i) {
        for (int j = 0; j < i; j++) {
            if (chosen.get(FIELDS[j]) != other.get(FIELDS[j])) {
                return false;
            }
        }
        return true;
    }

    /** Sets a field without the day running over into the next month. */
    private void set(int field, int value) {
        int day = chosen.get(Calendar.DAY_OF_MONTH);
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        chosen.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    @Override
    protected void onConfirm(View confirmButton) {
        options.timeSelectListener.onTimeSelect(chosen.getTime(), confirmButton);
    }
}
