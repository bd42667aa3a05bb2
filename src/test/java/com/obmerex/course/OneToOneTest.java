/*
 * Covers interview courses and one-to-one booking as member 1. An interview course is ordered at
 * the price of the picked class type. A time is booked for a bought one-to-one course, where a day
 * is required and a teacher's slot can be booked only once.
 */
package com.obmerex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.obmerex.MainActivity;
import com.obmerex.mode.CourseDetailResponse;
import com.obmerex.activity.course.CourseDetailMskActivity;
import com.obmerex.activity.course.CourseDetailYdyActivity;
import com.obmerex.activity.course.MskActivity;
import com.obmerex.activity.course.SureOrderActivity;
import com.obmerex.activity.mine.YuYueTimeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import server.Store;

/** Interview courses with a class type and price to pick, and booking a one-to-one lesson's time. */
public class OneToOneTest extends CourseHarness {

    @Test
    public void anInterviewCourseIsOrderedAtThePriceOfThePickedClassType() {
        loginAs(1);
        MainActivity main = launch(MainActivity.class);
        waitForText(main, "常识判断公开课");
        scrollAndTap(main, "面试课");
        MskActivity list = next(main, MskActivity.class);
        waitForText(list, "结构化面试小组班");
        assertTrue(texts(root(list)).contains("结构化面试冲刺班"));
        tap(list, "结构化面试小组班");
        CourseDetailMskActivity detail = next(list, CourseDetailMskActivity.class);
        waitForText(detail, "立即购买￥399");
        // The first buy tap opens the class-type choice rather than an order; picking the
        // one-to-one class changes the button to ￥899.
        tap(detail, "立即购买￥399");
        tap(detail, "一对一班");
        tap(detail, "立即购买￥899");
        SureOrderActivity order = next(detail, SureOrderActivity.class);
        waitForText(order, "确认支付￥899.00");
        JsonObject stored = server.store.first("orders", o -> Store.i(o, "member_id") == 1 && Store.i(o, "course_id") == 7);
        // The order stores the picked class type's price, 899, not the listed 399.
        assertEquals("899", Store.s(stored, "money"));
        assertEquals(0, Store.i(stored, "paid"));
    }

    @Test
    public void aBoughtOneToOneCourseBooksATime() {
        loginAs(1);
        paid(1);
        MainActivity main = launch(MainActivity.class);
        waitForText(main, "申论一对一辅导");
        scrollAndTap(main, "申论一对一辅导");
        CourseDetailYdyActivity detail = next(main, CourseDetailYdyActivity.class);
        waitForText(detail, "立即约课");
        tap(detail, "立即约课");
        YuYueTimeActivity booking = next(detail, YuYueTimeActivity.class);
        waitForText(booking, "15");
        // Day 15 is picked, and the stored date is only checked to end in -15.
        tap(booking, "15");
        // Two time taps pick the start and the end of the lesson, 10:00 to 11:00.
        scrollAndTap(booking, "10:00");
        scrollAndTap(booking, "11:00");
        tap(booking, "立即预约");
        waitFor("the booking", booking::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // The first appointment must be stored for course 4 with the picked day and times.
        JsonObject stored = server.store.first("appointments", o -> Store.i(o, "id") == 1);
        assertEquals(4, Store.i(stored, "course_id"));
        assertTrue(Store.s(stored, "date").endsWith("-15"));
        assertEquals("10:00", Store.s(stored, "start"));
        assertEquals("11:00", Store.s(stored, "end"));
    }

    @Test
    public void aBookingNeedsADayAndATeachersTimeIsBookedOnce() {
        loginAs(1);
        paid(1, 7);
        JsonObject course = server.store.find("courses", 4);
        // The booking screen is opened directly, with course 4 as its order extra, built from the
        // stored JSON by Gson.
        YuYueTimeActivity booking = launch(YuYueTimeActivity.class, new Intent().putExtra("order", new Gson().fromJson(course, CourseDetailResponse.DataBean.CourseBean.class)));
        scrollAndTap(booking, "10:00");
        scrollAndTap(booking, "11:00");
        tap(booking, "立即预约");
        // Times without a day are refused.
        waitFor("the refusal", () -> "请选择上课时间".equals(ShadowToast.getTextOfLatestToast()));
        // The day is picked after the refusal; the 10:00 and 11:00 picks made before are kept for
        // the second submit.
        tap(booking, "15");
        tap(booking, "立即预约");
        waitFor("the booking", booking::isFinishing);

        loginAs(2);
        YuYueTimeActivity again = launch(YuYueTimeActivity.class, new Intent().putExtra("order", new Gson().fromJson(course, CourseDetailResponse.DataBean.CourseBean.class)));
        tap(again, "15");
        scrollAndTap(again, "10:00");
        scrollAndTap(again, "11:00");
        tap(again, "立即预约");
        // Member 2 choosing the same day and times is refused, and only the first appointment
        // exists.
        waitFor("the refusal", () -> "该时间段已被预约".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store.all("appointments").size());
    }
}
