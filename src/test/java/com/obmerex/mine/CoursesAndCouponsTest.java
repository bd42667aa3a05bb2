/*
 * Checks the course list's two tabs after paying orders 1 and 3. It then checks the coupon list,
 * both on its own and as the picker of the payment screen. Only coupons the order's price reaches
 * can be chosen there, and the chosen one lowers the price without paying.
 */
package com.obmerex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.obmerex.R;
import com.obmerex.activity.course.SureOrderActivity;
import com.obmerex.activity.mine.MyCouponActivity;
import com.obmerex.activity.mine.MyCourseActivity;
import com.obmerex.activity.mine.MyOrderActivity;

import org.junit.Test;

import java.util.List;

/** My courses, not expired and expired; my coupons, and one used on a course order. */
public class CoursesAndCouponsTest extends MinePages {

    @Test
    public void myCoursesNotExpiredAndExpired() {
        paid(1, 3);
        MyCourseActivity courses = openFromMineTab("我的课程", MyCourseActivity.class);
        waitForText(courses, "申论一对一辅导");
        List<String> shown = texts(root(courses));
        assertTrue(shown.contains("常识判断公开课"));
        // This course shows only under the expired tab.
        assertFalse(shown.contains("往期行测笔试班"));

        tap(courses, "已过期");
        settle(courses);
        waitFor("the expired courses", () -> texts(root(courses)).contains("往期行测笔试班"));
        assertFalse(texts(root(courses)).contains("申论一对一辅导"));
    }

    @Test
    public void myCouponsAndOneUsedOnACourseOrder() {
        MyCouponActivity mine = openFromMineTab("我的优惠券", MyCouponActivity.class);
        waitForText(mine, "满300可用");
        assertTrue(texts(root(mine)).containsAll(List.of("满100可用", "无门槛", "有效时间：2026.01.01-2027.12.31")));

        MyOrderActivity orders = openFromMineTab("课程订单", MyOrderActivity.class);
        tap(orders, "待付款");
        settle(orders);
        waitForText(orders, "立即支付");
        tap(orders, "立即支付");
        SureOrderActivity sure = next(orders, SureOrderActivity.class);
        waitForText(sure, "确认支付￥199.00");
        sure.findViewById(R.id.rl_coupon).performClick();
        MyCouponActivity usable = next(sure, MyCouponActivity.class);
        waitForText(usable, "满100可用");
        // The order costs 199.00, below the 300 threshold, so that coupon is left out of the
        // picker.
        assertFalse(texts(root(usable)).contains("满300可用"));
        tap(usable, "去使用");
        assertTrue(usable.isFinishing());
        // The picker finishes with a result that Robolectric does not pass back on its own. Its
        // result code and intent are therefore handed to the payment screen, against the intent
        // that screen started for a result.
        shadowOf(sure).receiveResult(shadowOf(sure).getNextStartedActivityForResult().intent,
                shadowOf(usable).getResultCode(), shadowOf(usable).getResultIntent());

        // 199.00 less the 20.00 coupon gives 179.00.
        waitForText(sure, "确认支付￥179.00");
        assertTrue(texts(root(sure)).contains("可减￥20.00"));
        JsonObject order = server.store.find("orders", 4);
        assertEquals(1, order.get("coupon_id").getAsInt());
        // The coupon is recorded on order 4, which stays unpaid.
        assertEquals(0, order.get("paid").getAsInt());
    }
}
