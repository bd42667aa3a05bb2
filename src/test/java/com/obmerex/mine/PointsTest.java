/*
 * Works through user 1's 600 points: the rules and history pages, and an exchange in the shop that
 * lowers the balance and adds an order and a log. It also checks the refusals: first by the app,
 * when points are short or no product is ticked, then by the server, when the balance or the
 * address behind the page is gone.
 */
package com.obmerex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obmerex.MainActivity;
import com.obmerex.R;
import com.obmerex.activity.mine.pointshop.MyPointsActivity;
import com.obmerex.activity.mine.pointshop.PointCartActivity;
import com.obmerex.activity.mine.pointshop.PointDetailActivity;
import com.obmerex.activity.mine.pointshop.PointLogActivity;
import com.obmerex.activity.mine.pointshop.PointShopActivity;
import com.obmerex.activity.mine.pointshop.PointShopDetailActivity;
import com.obmerex.dialog.PointBzDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My points, their history and the points shop. */
public class PointsTest extends MinePages {

    private MyPointsActivity myPoints() {
        MyPointsActivity points = openFromMineTab("我的积分", MyPointsActivity.class);
        // The balance of 600 marks the page as loaded.
        waitForText(points, "600");
        return points;
    }

    @Test
    public void myPointsShowTheRulesAndTheHistory() {
        MyPointsActivity points = myPoints();
        assertTrue(texts(root(points)).contains("购买课程按实付金额获得积分，每1元得1积分。"));
        assertTrue(texts(root(points)).contains("邀请好友注册并登录，每成功邀请一位得50积分。"));

        points.findViewById(R.id.ll_rightimg).performClick();
        PointDetailActivity history = next(points, PointDetailActivity.class);
        waitForText(history, "兑换学习笔记本");
        List<String> shown = texts(root(history));
        // The history entry's amount is the second text after its title.
        assertEquals(shown.indexOf("兑换学习笔记本") + 2, shown.indexOf("-100"));
        // The exchange is listed above the registration gift.
        assertTrue(shown.indexOf("兑换学习笔记本") < shown.indexOf("新用户注册赠送"));
    }

    @Test
    public void exchangeAProductThenConfirmAnOrdersReceipt() {
        MyPointsActivity points = myPoints();
        tap(points, "积分商城");
        PointShopActivity shop = next(points, PointShopActivity.class);
        waitForText(shop, "保温杯");
        tap(shop, "保温杯");
        PointShopDetailActivity detail = next(shop, PointShopDetailActivity.class);
        waitForText(detail, "300积分");
        tap(detail, "立即兑换");
        PointCartActivity cart = next(detail, PointCartActivity.class);
        waitForText(cart, "合计:300积分");
        assertTrue(texts(root(cart)).contains("北京市北京市海淀区"));
        tap(cart, "立即兑换");
        waitFor("the exchange", cart::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // The points screen behind the cart now shows 600 less 300.
        assertEquals("300", ((TextView) points.findViewById(R.id.tv_point)).getText().toString());

        // The exchange adds point order 2, so one order existed before; the new one is for product
        // 2, sent to address 1.
        JsonObject order = server.store.find("point_orders", 2);
        assertEquals(2, order.get("product_id").getAsInt());
        assertEquals(1, order.get("address_id").getAsInt());
        // The member's logs now sum to 300, the balance after spending 300 of 600.
        assertEquals(300, server.store.where("point_logs", o -> o.get("member_id").getAsInt() == 1)
                .stream().mapToInt(o -> o.get("point").getAsInt()).sum());

        // Exchanging opens the order log.
        PointLogActivity log = next(cart, PointLogActivity.class);
        waitForText(log, "等待发货");
        tap(log, "确认收货");
        waitFor("the receipt", () -> !texts(root(log)).contains("确认收货"));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // The receipt confirmed here belongs to point order 1, the order stored before the
        // exchange.
        assertEquals(3, server.store.find("point_orders", 1).get("status").getAsInt());
    }

    @Test
    public void tooFewPointsOrNoProductChosenAreRefused() {
        MyPointsActivity points = myPoints();
        tap(points, "积分商城");
        PointShopActivity shop = next(points, PointShopActivity.class);
        waitForText(shop, "定制帆布包");
        GridView grid = shop.findViewById(R.id.gridView);
        // The third product's exchange button opens the too-few-points dialog instead of the cart.
        click(grid.getChildAt(2).findViewById(R.id.tv_exchange));
        assertTrue(shownDialog() instanceof PointBzDialog);
        tap(shownDialog().getWindow().getDecorView(), "去赚积分");
        // Earning points leads to the main screen with the extra coupon_index set to 2.
        assertEquals(2, next(shop, MainActivity.class).getIntent().getIntExtra("coupon_index", -1));

        grid.getChildAt(0).findViewById(R.id.tv_exchange).performClick();
        PointCartActivity cart = next(shop, PointCartActivity.class);
        waitForText(cart, "合计:100积分");
        // Unticking the one product leaves nothing chosen, and the cart refuses that before
        // sending anything.
        cart.findViewById(R.id.cb_choose).performClick();
        tap(cart, "立即兑换");
        assertEquals("请选择要兑换的商品", ShadowToast.getTextOfLatestToast());
        // Point order 1 is still the only one.
        assertEquals(1, server.store.all("point_orders").size());
    }

    @Test
    public void theServerRefusesAnExchangeWithTooFewPointsOrNoAddress() {
        MyPointsActivity points = myPoints();
        // 别处花掉了积分：页面上记的余额已经过时
        JsonObject spent = new JsonObject();
        spent.addProperty("member_id", 1);
        // 600 less 400 leaves 200 on the server, under the 300-point product, while the page still
        // shows 600 and lets the exchange through to the server.
        spent.addProperty("point", -400);
        server.store.add("point_logs", spent);
        tap(points, "积分商城");
        PointShopActivity shop = next(points, PointShopActivity.class);
        waitForText(shop, "保温杯");
        ((GridView) shop.findViewById(R.id.gridView)).getChildAt(1).findViewById(R.id.tv_exchange).performClick();
        PointCartActivity cart = next(shop, PointCartActivity.class);
        waitForText(cart, "合计:300积分");
        tap(cart, "立即兑换");
        waitFor("the refusal", () -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));

        // With every address removed, a cart opened directly with a product and a count, both as
        // strings, has no address to send to.
        server.store.remove("addresses", a -> true);
        PointCartActivity noAddress = launch(PointCartActivity.class, new Intent().putExtra("book_id", "1").putExtra("num", "1"));
        waitForText(noAddress, "添加收货地址");
        tap(noAddress, "立即兑换");
        waitFor("the refusal", () -> "请先添加地址".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store.all("point_orders").size());
        // Neither refused cart closes.
        assertFalse(cart.isFinishing() || noAddress.isFinishing());
    }
}
