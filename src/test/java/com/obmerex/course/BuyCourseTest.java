/*
 * Takes course 3 through ordering and payment as member 1. A coupon lowers the price, and the
 * Alipay and WeChat buttons record the pay type but leave the order unpaid. A paid order unlocks
 * the lessons, and an unpaid order older than a day is left alone while a new one is made.
 * openOrder walks from the course tab to the order screen that most cases start from.
 */
package com.obmerex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.obmerex.MainActivity;
import com.obmerex.R;
import com.obmerex.activity.login.LoginActivity;
import com.obmerex.activity.course.CourseDetailActivity;
import com.obmerex.activity.course.SureOrderActivity;
import com.obmerex.activity.mine.MyCouponActivity;
import com.obmerex.activity.mine.MyOrderActivity;

import org.junit.Test;

import com.google.gson.JsonObject;

import server.Store;

/** Ordering a course with a coupon and paying through the payment SDKs, which can't pay here. */
public class BuyCourseTest extends CourseHarness {

    private SureOrderActivity openOrder(String course, String price) {
        MainActivity main = launch(MainActivity.class);
        waitForText(main, course);
        scrollAndTap(main, course);
        CourseDetailActivity detail = next(main, CourseDetailActivity.class);
        waitForText(detail, "立即购买￥" + price);
        tap(detail, "立即购买￥" + price);
        return next(detail, SureOrderActivity.class);
    }

    @Test
    public void anOrderWithACouponPaidByAlipayStaysUnpaidAndTheCourseLocked() {
        loginAs(1);
        SureOrderActivity order = openOrder("行测系统提升班", "199");
        waitForText(order, "确认支付￥199.00");
        tap(order, "1张优惠卷可用");
        // The coupon screen's intent is read with peek, which leaves it for next, and is kept
        // because receiveResult must be handed that same request.
        Intent asked = shadowOf(order).peekNextStartedActivity();
        MyCouponActivity coupons = next(order, MyCouponActivity.class);
        waitForText(coupons, "去使用");
        tap(coupons, "去使用");
        // Robolectric does not deliver the coupon screen's result by itself, so it is passed back
        // to the order screen here.
        shadowOf(order).receiveResult(asked, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // The 20.00 coupon takes 199.00 down to 179.00.
        waitForText(order, "确认支付￥179.00");
        assertTrue(texts(root(order)).contains("可减￥20.00"));

        tap(order, "支付宝支付");
        tap(order, "确认支付￥179.00");
        waitFor("the payment's answer", () -> shadowOf(order).peekNextStartedActivity() != null);
        MyOrderActivity orders = next(order, MyOrderActivity.class);
        waitForText(orders, "￥179/");
        assertTrue(texts(root(orders)).contains("立即支付"));
        JsonObject stored = server.store.first("orders", o -> Store.i(o, "member_id") == 1 && Store.i(o, "course_id") == 3 && Store.i(o, "coupon_id") == 1);
        assertEquals(0, Store.i(stored, "paid"));
        assertEquals("ali", Store.s(stored, "pay_type"));

        // Opening the order again expects the buy button still at ￥199, so the unpaid order has
        // not unlocked the course.
        openOrder("行测系统提升班", "199");
    }

    @Test
    public void loggedOutBuyingAsksForLoginAndWeChatPayLeavesTheOrderUnpaid() {
        CourseDetailActivity detail = courseDetail("行测系统提升班", "立即购买￥199");
        tap(detail, "立即购买￥199");
        assertTrue(next(detail, LoginActivity.class).getIntent().getBooleanExtra("isRefresh", false));

        loginAs(1);
        SureOrderActivity order = openOrder("行测系统提升班", "199");
        waitForText(order, "确认支付￥199.00");
        tap(order, "确认支付￥199.00");
        // Order 4 is the order the checks below expect this payment to reuse, with its pay type
        // set to wx.
        JsonObject stored = server.store.find("orders", 4);
        settled();
        assertEquals("wx", Store.s(stored, "pay_type"));
        assertEquals(0, Store.i(stored, "paid"));
        // No screen follows a WeChat payment that never completes.
        assertNull(shadowOf(order).peekNextStartedActivity());
    }

    @Test
    public void aPaidOrderOpensTheCourse() {
        loginAs(1);
        paid(4);
        CourseDetailActivity detail = courseDetail("行测系统提升班", "立即学习");
        tap(detail, "立即学习");
        settle(detail);
        tap(detail, "1.2 数学运算");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.jz_video).getVisibility());
        assertTrue(texts(root(detail)).contains("下载"));
    }

    @Test
    public void anUnpaidOrderLapsesAfterADayAndANewOneIsMade() {
        loginAs(1);
        // Dating order 4 back makes it older than a day. Opening the order then creates order 8
        // instead of reusing order 4, and order 4 keeps its old time.
        server.store.find("orders", 4).addProperty("add_time", "2000-01-01 00:00:00");
        SureOrderActivity order = openOrder("行测系统提升班", "199");
        waitForText(order, "确认支付￥199.00");
        JsonObject made = server.store.find("orders", 8);
        assertEquals(3, Store.i(made, "course_id"));
        assertEquals(0, Store.i(made, "paid"));
        assertEquals("2000-01-01 00:00:00", Store.s(server.store.find("orders", 4), "add_time"));
    }
}
