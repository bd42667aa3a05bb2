/*
 * Drives the book-order screens reached from the mine tab and checks both what each page shows and
 * what the server store holds afterwards. myBookOrders is the shared way in, and RefundTest reuses
 * it: it opens the mine tab, waits for the user's name and then for the first order page. Each
 * test logs a user in, can mark orders shipped through the harness, then taps tabs and buttons in
 * a user's order, waiting for each answer before asserting. The store statuses checked are 1 for a
 * still-unpaid order and 4 once receipt is confirmed.
 */
package com.obmerex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obmerex.AppHarness;
import com.obmerex.MainActivity;
import com.obmerex.R;
import com.obmerex.activity.course.bookshop.BookSureOrderActivity;
import com.obmerex.activity.course.bookshop.MyOrderActivity;
import com.obmerex.activity.course.bookshop.refund.FhWuLiuDetailActivity;
import com.obmerex.activity.course.bookshop.refund.RefundOrderDetailActivity;
import com.obmerex.activity.mine.ChooseAddresActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

/** My book orders from the mine tab: by status, paying or cancelling an unpaid one, a shipped one's detail, delivery and receipt. */
@Config(qualifiers = Screens.PHONE)
public class BookOrderTest extends AppHarness {

    /**
     * Returns the order screen only once its first page lists order 202612050900000001, so later
     * tab taps act on a loaded list. Callers log in first: the mine tab has to show 小明 before 书城订单
     * is tapped.
     */
    static MyOrderActivity myBookOrders() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tab_My).performClick();
        settle(main);
        waitForText(main, "小明");
        tap(main, "书城订单");
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        waitFor("all orders", () -> texts(shownPage(orders), false).contains("订单号：202612050900000001"));
        return orders;
    }

    @Test
    public void anUnpaidOrderIsPaidAgainUnpaidThenCancelled() {
        loginAs(1);
        // Order 2 is marked shipped by WeChat with SF, and order 3 by Alipay with ZTO. Order 3's
        // status is then set to 4 in the store, the value that confirming receipt stores in the
        // last test.
        shipped(2, "wx", "SF", "SF1000000002");
        shipped(3, "ali", "ZTO", "ZTO1000000003").addProperty("status", 4);
        MyOrderActivity orders = myBookOrders();
        View all = shownPage(orders);
        waitFor("all orders", () -> texts(all, false).containsAll(List.of("订单号：202612010900000002", "订单号：202611200900000003")));
        Screens.tapTab(orders, "待付款");
        View unpaid = shownPage(orders);
        waitFor("the unpaid orders", () -> texts(unpaid, false).contains("订单号：202612050900000001"));
        // The first text of the unpaid page must be order 1's number, so order 1 heads that list.
        assertEquals(List.of("订单号：202612050900000001"), texts(unpaid, false).subList(0, 1));
        tap(unpaid, "立即付款");
        BookSureOrderActivity sure = next(orders, BookSureOrderActivity.class);
        // 45.00 is order 1's total. The confirm screen rebuilds the order's book, count and
        // address from it.
        waitForText(sure, "合计:￥45.00");
        assertTrue(texts(root(sure)).containsAll(List.of("行政职业能力测验", "共1件商品", "北京市北京市海淀区")));
        tap(sure, "支付宝支付");
        tap(sure, "确认支付");
        // 支付宝没有付款：回到待付款，订单仍未付
        waitFor("the payment's answer", sure::isFinishing);
        orders = next(sure, MyOrderActivity.class);
        assertEquals("ali", Store.s(server.store.find("book_orders", 1), "pay_type"));
        // Choosing 支付宝支付 saves pay_type as ali, but the status stays 1, so the order is still
        // unpaid.
        assertEquals(1, Store.i(server.store.find("book_orders", 1), "status"));

        // Settling the reopened list lets its unpaid page load before 取消订单 is looked for.
        settle(orders);
        waitForText(orders, "取消订单");
        tap(shownPage(orders), "取消订单");
        tap(Screens.dialog(), "确定");
        View page = shownPage(orders);
        waitFor("the list without it", () -> texts(page).contains("暂无数据"));
        // After cancelling, order 1 is gone from the store, not kept with another status.
        assertNull(server.store.find("book_orders", 1));
    }

    @Test
    public void anOrderWhoseAddressesAreAllDeletedAsksForOneBeforePaying() {
        loginAs(1);
        MyOrderActivity orders = myBookOrders();
        Screens.tapTab(orders, "待付款");
        View unpaid = shownPage(orders);
        waitFor("the unpaid order", () -> texts(unpaid, false).contains("订单号：202612050900000001"));
        tap(unpaid, "立即付款");
        BookSureOrderActivity sure = next(orders, BookSureOrderActivity.class);
        waitForText(sure, "小明");
        sure.findViewById(R.id.rl_choose_adress).performClick();
        ChooseAddresActivity list = next(sure, ChooseAddresActivity.class);
        // Deletes the shown address twice. The store count falls from 2 to 1, then to 0. count
        // copies left because the lambda needs an effectively final value.
        for (int left = 1; left >= 0; left--) {
            waitForText(list, "小明");
            list.findViewById(R.id.tv_delete).performClick();
            int count = left;
            waitFor("an address deleted", () -> server.store.all("addresses").size() == count);
            settled();
        }
        // Closing the list without choosing an address returns to the confirm screen with none
        // left, so paying is refused with a toast.
        list.finish();
        settled();
        tap(sure, "确认支付");
        assertEquals("请先添加地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShippedOrdersDetailDeliveryAndReceipt() {
        loginAs(1);
        // Two tracking entries, each a time followed by its text, are attached to shipped order 2.
        shipped(2, "wx", "SF", "SF1000000002", "2026-12-02 10:00:00", "【北京】快件已揽收",
                "2026-12-03 08:00:00", "【北京】快件已到达海淀区营业点，正在派送");
        MyOrderActivity orders = myBookOrders();
        Screens.tapTab(orders, "待收货");
        View shipped = shownPage(orders);
        tap(shipped, "查看物流");
        FhWuLiuDetailActivity delivery = next(orders, FhWuLiuDetailActivity.class);
        waitForText(delivery, "快递单号：SF1000000002");
        // The code SF is shown as 顺丰速运, together with the latest entry's text and the first
        // entry's time.
        assertTrue(texts(root(delivery)).containsAll(List.of("顺丰速运", "【北京】快件已到达海淀区营业点，正在派送", "2026-12-02 10:00:00")));

        // shipped is still the 待收货 page held from before the tracking screen, so its order can be
        // tapped directly.
        tap(shipped, "订单号：202612010900000002");
        RefundOrderDetailActivity detail = next(orders, RefundOrderDetailActivity.class);
        waitForText(detail, "202612010900000002");
        // The detail shows three items totalling 94.90 paid by WeChat, and the latest tracking
        // text.
        assertTrue(texts(root(detail), false).containsAll(List.of("微信支付", "共 3 件商品", "合计：￥94.90", "海淀区学院路1号", "【北京】快件已到达海淀区营业点，正在派送")));
        tap(detail, "确认收货");
        waitFor("the receipt", detail::isFinishing);
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        // Confirming receipt closes the detail and stores status 4. The 待收货 page then empties.
        assertEquals(4, Store.i(server.store.find("book_orders", 2), "status"));
        waitFor("the list without it", () -> texts(shipped).contains("暂无数据"));
    }
}
