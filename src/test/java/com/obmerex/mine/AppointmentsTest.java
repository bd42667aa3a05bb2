/*
 * Seeds four of user 1's classes around the current time and checks them on the timetable and
 * appointment screens. The grid must mark every stored day of the shown month, each class state
 * leads to its own button, and a class yet to come can be cancelled from either screen. The grid
 * helpers find a day's cell by its offset from a Monday and use the month picker when needed, so
 * the tests never depend on today's date.
 */
package com.obmerex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.github.dfqin.grantor.PermissionActivity;
import com.google.gson.JsonObject;
import com.obmerex.R;
import com.obmerex.activity.mine.MyKbActivity;
import com.obmerex.activity.mine.MyYuYueActivity;

import org.joda.time.DateTimeConstants;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * My timetable and my appointments. User 1's classes on the courses of orders 1 and 2 (paid here, as
 * only tests may) lie around the test's start (one ended with a replay, one live, one to come, one in
 * two days), so the tests go by the stored days.
 */
public class AppointmentsTest extends MinePages {
    /**
     * These are the six week rows of the month grid, top to bottom; cell divides a day's index by
     * 7 to pick one.
     */
    private static final int[] WEEKS = {R.id.fragment_calendar_base_week_0, R.id.fragment_calendar_base_week_1,
            R.id.fragment_calendar_base_week_2, R.id.fragment_calendar_base_week_3,
            R.id.fragment_calendar_base_week_4, R.id.fragment_calendar_base_week_5};

    @Before
    public void classes() {
        paid(1, 2);
        // Four classes, by start offset in minutes: 180 ago (ended 60 ago, with a replay room), in
        // 120, 30 ago (live until 90 from now), and in 2880, two days on. The tests address them
        // as appointments 1 to 4 in this order.
        booked(4, -180, "21121000001");
        booked(4, 120, "");
        booked(6, -30, "");
        booked(6, 2880, "");
    }

    /** Stores user 1's two-hour class on a course from this many minutes from now, with its replay's room when it has one. */
    private void booked(int course, int startIn, String replay) {
        Date from = new Date(System.currentTimeMillis() + startIn * 60_000L);
        JsonObject a = new JsonObject();
        a.addProperty("member_id", 1);
        a.addProperty("course_id", course);
        a.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(from));
        a.addProperty("start", new SimpleDateFormat("HH:mm").format(from));
        a.addProperty("end", new SimpleDateFormat("HH:mm").format(new Date(from.getTime() + 120 * 60_000L)));
        a.addProperty("room_id", "2112150000" + course);
        // A class counts as having a replay only when a replay room is given.
        a.addProperty("hf_status", replay.isEmpty() ? 0 : 100);
        a.addProperty("hf_room_id", replay);
        a.addProperty("hf_token", "hf" + replay);
        server.store.add("appointments", a);
    }

    private LocalDate dayOf(int appointment) {
        return LocalDate.parse(server.store.find("appointments", appointment).get("date").getAsString());
    }

    private static LocalDate shownMonth(MyKbActivity kb) {
        String[] month = ((TextView) kb.findViewById(R.id.tv_name)).getText().toString().split("-");
        return new LocalDate(Integer.parseInt(month[0]), Integer.parseInt(month[1]), 1);
    }

    /** The cell of a day in the shown month's grid (weeks from Monday), or null when the grid leaves it out. */
    private static View cell(MyKbActivity kb, LocalDate day) {
        // Counts days from the Monday of the week holding the 1st. If the 1st is a Wednesday, it
        // has index 2 (row 0, column 2), and the 10th has index 11 (row 1, column 4).
        int index = Days.daysBetween(shownMonth(kb).withDayOfWeek(DateTimeConstants.MONDAY), day).getDays();
        // Six rows of seven give 42 cells, so a day before that Monday or past the last cell has
        // no cell, and neither does a day in a hidden row.
        ViewGroup week = index < 0 || index >= 42 ? null : kb.findViewById(WEEKS[index / 7]);
        return week == null || week.getVisibility() != View.VISIBLE ? null : week.getChildAt(index % 7);
    }

    /** Whether a day's cell is the selected one: white on a red disc. */
    private static boolean chosen(MyKbActivity kb, LocalDate day) {
        // Needs a non-null cell, so the day must be in the grid.
        return ((TextView) cell(kb, day)).getCurrentTextColor() == kb.getColor(R.color.white);
    }

    /** The days of the shown month whose cells carry the dot of days with classes (besides the selected day's disc). */
    private static Set<LocalDate> markedDays(MyKbActivity kb) {
        Set<LocalDate> marked = new TreeSet<>();
        LocalDate first = shownMonth(kb);
        for (LocalDate day = first; day.getMonthOfYear() == first.getMonthOfYear(); day = day.plusDays(1)) {
            Canvas canvas = new Canvas();
            cell(kb, day).draw(canvas);
            // A day is marked when its cell draws more circles than the selected day's one disc:
            // one circle is enough for other days, but the selected day needs two.
            if (shadowOf(canvas).getCirclePaintHistoryCount() > (chosen(kb, day) ? 1 : 0)) {
                marked.add(day);
            }
        }
        return marked;
    }

    /** Shows a day's classes as a user does: its month picked first when the grid leaves the day out. */
    private static void showDay(MyKbActivity kb, LocalDate day) {
        if (cell(kb, day) == null) {
            click(kb.findViewById(R.id.ll_choose_month));
            Dialog picker = shownDialog();
            List<ListView> columns = new ArrayList<>();
            collect(picker.getWindow().getDecorView(), columns);
            // The first list holds years, counted from the current year; the second holds months,
            // with January at position 0.
            columns.get(0).performItemClick(null, day.getYear() - new LocalDate().getYear(), 0);
            columns.get(1).performItemClick(null, day.getMonthOfYear() - 1, 0);
            tap(picker.getWindow().getDecorView(), "确定");
            waitFor("the month of " + day, () -> shownMonth(kb).equals(day.withDayOfMonth(1)));
        }
        cell(kb, day).performClick();
        // The date title shows month and day without leading zeros, so the 7th of March ends in
        // -3-7.
        waitForText(kb, day.getYear() + "-" + day.getMonthOfYear() + "-" + day.getDayOfMonth());
        // 同一天再点也重新加载：等这天的回答到来，列表换成新的行
        settled();
    }

    private static void collect(View view, List<ListView> out) {
        // Searches depth first in child order, so the year column comes before the month column; a
        // ListView's own children are not searched.
        if (view instanceof ListView) {
            out.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void timetableMarksTheDaysWithClassesAndEntersOrCancelsADaysClasses() {
        MyKbActivity kb = openFromMineTab("我的课表", MyKbActivity.class);
        waitFor("the month's days with classes", () -> ((TextView) kb.findViewById(R.id.tv_name)).length() > 0);
        assertEquals(new LocalDate().withDayOfMonth(1), shownMonth(kb));
        assertTrue(chosen(kb, new LocalDate()));
        Set<LocalDate> withClasses = new TreeSet<>();
        for (JsonObject a : server.store.all("appointments")) {
            LocalDate day = LocalDate.parse(a.get("date").getAsString());
            // The class two days on may fall into the next month, so only days of the shown month
            // are expected to be marked.
            if (day.withDayOfMonth(1).equals(shownMonth(kb))) {
                withClasses.add(day);
            }
        }
        waitFor("the days with classes marked", () -> markedDays(kb).equals(withClasses));

        // Appointment 3 is the live class and 1 is the ended one with a replay; both buttons only
        // answer with a toast.
        showDay(kb, dayOf(3));
        tap(kb, "直播中");
        assertEquals("此版本未接入直播服务，无法进入直播间", ShadowToast.getTextOfLatestToast());
        showDay(kb, dayOf(1));
        tap(kb, "查看回放");
        assertEquals("此版本未接入回放服务，无法观看回放", ShadowToast.getTextOfLatestToast());

        showDay(kb, dayOf(2));
        SwipeLayout swipe = null;
        // Climbs from the status text to the first SwipeLayout above it, which is the row holding
        // the hidden delete button.
        for (View v = find(root(kb), "未开始"); swipe == null; v = (View) v.getParent()) {
            swipe = v instanceof SwipeLayout ? (SwipeLayout) v : null;
        }
        swipe.open(false);
        tap(swipe, "删除");
        waitFor("the cancel", () -> "取消预约成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store.find("appointments", 2));
    }

    @Test
    public void myAppointmentsCancelOneAfterConfirmingAndCallForAdvice() {
        MyYuYueActivity yuyue = openFromMineTab("我的预约", MyYuYueActivity.class);
        waitForText(yuyue, "课程进行中");
        // The list is ordered by start time (-180, -30, 120 and 2880 minutes), not by the order
        // the classes were stored.
        assertEquals(List.of("课程已结束", "课程进行中", "课程尚未开始", "课程尚未开始"), statuses(yuyue));

        // The first cancel button belongs to the class in 120 minutes, as the store check on
        // appointment 2 shows.
        tap(yuyue, "取消预约");
        tap(shownDialog().getWindow().getDecorView(), "确定");
        waitFor("the cancel", () -> statuses(yuyue).size() == 3);
        assertNull(server.store.find("appointments", 2));

        tap(yuyue, "在线咨询");
        // The call needs the phone permission, and the call intent is started only once it is
        // granted.
        grantAsUser(next(yuyue, PermissionActivity.class), Manifest.permission.CALL_PHONE);
        Intent call = shadowOf(yuyue).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    private static List<String> statuses(MyYuYueActivity yuyue) {
        List<String> out = new ArrayList<>();
        for (String text : texts(root(yuyue), false)) {
            if (text.startsWith("课程")) {
                out.add(text);
            }
        }
        return out;
    }
}
