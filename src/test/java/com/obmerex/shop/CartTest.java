/*
 * Drives the cart and the buy-now confirm screen as users 1 and 2, changing quantities, choosing
 * and deleting lines and starting payments. It then checks the store's book_carts and book_orders
 * rows. No payment here completes: choosing Alipay or WeChat leaves the order at status 1.
 * openCart and line locate screens and rows. cartOf reads the store directly. User 1 has an
 * address; user 2's screens offer 添加收货地址 instead.
 */
package com.obmerex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.obmerex.AppHarness;
import com.obmerex.R;
import com.obmerex.activity.course.bookshop.BookCartActivity;
import com.obmerex.activity.course.bookshop.BookDetailActivity;
import com.obmerex.activity.course.bookshop.BookHomeActivity;
import com.obmerex.activity.course.bookshop.BookSingleSureOrderActivity;
import com.obmerex.activity.course.bookshop.MyOrderActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

/** The cart (quantities, lines, address, payment) and buying one book now. */
@Config(qualifiers = Screens.PHONE)
public class CartTest extends AppHarness {

    /**
     * Waits for a given title so the cart's lines have loaded before the caller looks any up.
     */
    private static BookCartActivity openCart(BookHomeActivity home, String line) {
        tap(home, "购物车");
        BookCartActivity cart = next(home, BookCartActivity.class);
        waitForText(cart, line);
        return cart;
    }

    /** The cart's line showing this title. */
    private static View line(BookCartActivity cart, String title) {
        // Only the RecyclerView's attached children are searched, so a title scrolled out of view
        // raises the AssertionError even though it is in the cart.
        RecyclerView lines = cart.findViewById(R.id.rv_cart);
        for (int i = 0; i < lines.getChildCount(); i++) {
            if (texts(lines.getChildAt(i)).contains(title)) {
                return lines.getChildAt(i);
            }
        }
        throw new AssertionError("no line " + title);
    }

    private List<JsonObject> cartOf(int user) {
        // Filters every book_carts row by member_id, keeping the store's order.
        return server.store.where("book_carts", o -> Store.i(o, "member_id") == user);
    }

    @Test
    public void cartLinesChangeAndGoAndAlipayLeavesTheOrderUnpaid() {
        loginAs(1);
        BookHomeActivity home = Screens.bookShop();
        tap(home, "加购");
        // Adding from home takes user 1's cart count from 1 to 2.
        waitForText(home, "2"); // 购物车里的件数
        BookCartActivity cart = openCart(home, "行政职业能力测验");
        assertTrue(texts(root(cart)).contains("海淀区学院路1号"));
        line(cart, "申论").findViewById(R.id.iv_add).performClick();
        settled();
        // Tapping iv_add on the 申论 line raises its num to 2. The assertion reads user 1's first
        // stored row, which holds that line.
        assertEquals(2, Store.i(cartOf(1).get(0), "num"));

        line(cart, "行政职业能力测验").findViewById(R.id.cb_choose).performClick();
        tap(cart, "删除");
        // The chosen 行政职业能力测验 line is deleted from the store first. The list then redraws without
        // it.
        waitFor("the line gone", () -> cartOf(1).size() == 1);
        waitFor("the cart shown again", () -> !texts(root(cart)).contains("行政职业能力测验"));

        line(cart, "申论").findViewById(R.id.cb_choose).performClick();
        // Two 申论 at 39.80 each give 共2件商品 and 79.60.
        assertTrue(texts(root(cart)).containsAll(List.of("共2件商品", "合计:￥79.60")));
        tap(cart, "去支付");
        View payTypes = Screens.dialog();
        tap(payTypes, "支付宝支付");
        tap(payTypes, "确认");
        // 支付宝没有付款：订单留在待付款
        waitFor("the payment's answer", cart::isFinishing);
        MyOrderActivity orders = next(cart, MyOrderActivity.class);
        // Order 4 is the new one, after the three orders already stored. It is still unpaid at
        // status 1, and the cart lines it used are gone.
        JsonObject order = server.store.find("book_orders", 4);
        assertEquals(1, Store.i(order, "status"));
        assertTrue(cartOf(1).isEmpty());
        // 订单也在“全部”页上：等待付款页自己列出它
        waitFor("the order on the unpaid page", () -> texts(shownPage(orders), false)
                .containsAll(List.of("订单号：" + Store.s(order, "out_trade_no"), "合计：￥79.60")));
        // Index 1 is the second page of the order pager, where the screen lands after a cart
        // payment.
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void buyOneBookNowByWeChatLeavesItUnpaid() {
        loginAs(1);
        BookHomeActivity home = Screens.bookShop();
        tap(home, "申论");
        BookDetailActivity detail = next(home, BookDetailActivity.class);
        waitForText(detail, "￥39.80");
        tap(detail, "立即购买");
        BookSingleSureOrderActivity sure = next(detail, BookSingleSureOrderActivity.class);
        waitForText(sure, "确认支付");
        // The confirm screen creates the order itself, so the test waits for the stored row whose
        // one field is 2 before reading it.
        waitFor("the order made", () -> server.store.first("book_orders", o -> Store.i(o, "one") == 2) != null);
        JsonObject order = server.store.first("book_orders", o -> Store.i(o, "one") == 2);
        waitFor("the order", () -> texts(root(sure)).containsAll(List.of("申论", "￥39.80", "订单号：" + Store.s(order, "out_trade_no"), "海淀区学院路1号")));
        tap(sure, "确认支付");
        // 微信没有付款：订单留在待付款，页面不动
        settled();
        assertEquals("wx", Store.s(order, "pay_type"));
        assertEquals(1, Store.i(order, "status"));
        // Unlike the cart flow, the buy-now screen stays open after a WeChat payment that does not
        // go through.
        assertFalse(sure.isFinishing());
    }

    @Test
    public void payingWithoutAnAddressOrALineIsRefused() {
        loginAs(2);
        BookHomeActivity home = Screens.bookShop();
        tap(home, "加购");
        settled();
        BookCartActivity cart = openCart(home, "行政职业能力测验");
        assertTrue(texts(root(cart)).contains("添加收货地址"));
        tap(cart, "删除");
        // Deleting with no line chosen is refused with a toast.
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        tap(cart, "去支付");
        // With neither an address nor a chosen line, the address refusal is the one shown.
        assertEquals("请先添加地址", ShadowToast.getTextOfLatestToast());
        line(cart, "行政职业能力测验").findViewById(R.id.iv_jian).performClick();
        // Decreasing a quantity of 1 leaves it at 1.
        assertEquals("1", ((TextView) line(cart, "行政职业能力测验").findViewById(R.id.tv_count)).getText().toString());

        tap(home, "申论");
        BookDetailActivity detail = next(home, BookDetailActivity.class);
        tap(detail, "立即购买");
        BookSingleSureOrderActivity sure = next(detail, BookSingleSureOrderActivity.class);
        waitFor("the order page without an address", () -> texts(root(sure)).contains("添加收货地址"));
        tap(sure, "确认支付");
        assertEquals("请先添加地址", ShadowToast.getTextOfLatestToast());

        // Logging in again as user 1 in the same run switches the cart to user 1's lines.
        loginAs(1);
        cart = openCart(home, "申论");
        tap(cart, "去支付");
        // User 1 has an address, so the refusal is now for choosing no line.
        assertEquals("请选择要购买的商品", ShadowToast.getTextOfLatestToast());
        // None of the refusals created an order: user 1 still has 3.
        assertEquals(3, server.store.where("book_orders", o -> Store.i(o, "member_id") == 1).size());
    }
}
