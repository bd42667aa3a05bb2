/*
 * Pays orders 1 to 3, then reads the three order tabs. Paid orders show their buttons, order 4
 * sits under unpaid, and order 5 sits under expired, where deleting it also removes it from the
 * store. Paying order 4 afterwards leaves the unpaid tab empty on a freshly opened screen.
 */
package com.obmerex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obmerex.activity.mine.MyOrderActivity;

import org.junit.Test;

import java.util.List;

/** My course orders: paid, unpaid and expired (unpaid for more than 24 hours); an expired one deleted. */
public class CourseOrdersTest extends MinePages {

    private static MyOrderActivity tab(MyOrderActivity orders, String tab) {
        // Switches tab and settles, returning the same screen.
        tap(orders, tab);
        settle(orders);
        return orders;
    }

    @Test
    public void paidUnpaidAndExpiredOrdersAndDeleteAnExpiredOne() {
        paid(1, 2, 3);
        MyOrderActivity orders = openFromMineTab("课程订单", MyOrderActivity.class);
        waitForText(orders, "订单号：KC202612011010001");
        List<String> paid = texts(root(orders));
        assertTrue(paid.containsAll(List.of("订单号：KC202612011000002", "订单号：KC202601051000003", "立即约课", "立即学习")));
        // Order 4 is unpaid, so the paid tab leaves it out.
        assertFalse(paid.contains("订单号：KC202612170900004"));

        tab(orders, "待付款");
        waitForText(orders, "立即支付");
        List<String> unpaid = texts(root(orders));
        assertTrue(unpaid.containsAll(List.of("订单号：KC202612170900004", "立即支付")));
        assertFalse(unpaid.contains("订单号：KC202611101200005"));

        tab(orders, "已过期");
        waitForText(orders, "订单号：KC202611101200005");
        tap(orders, "删除订单");
        waitFor("the delete", () -> texts(root(orders)).contains("暂无数据"));
        assertNull(server.store.find("orders", 5));

        paid(4);
        // A new screen is opened so that its lists are loaded after the payment.
        MyOrderActivity again = openFromMineTab("课程订单", MyOrderActivity.class);
        waitForText(again, "订单号：KC202612170900004");
        tab(again, "待付款");
        waitFor("no unpaid order", () -> texts(root(again)).contains("暂无数据"));
    }
}
