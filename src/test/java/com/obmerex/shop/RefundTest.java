/*
 * Covers refunds of a paid book order: applying from the 待发货 tab, viewing, changing and
 * withdrawing the application, and sending goods back with a tracking number. The merchant's
 * decision is simulated by writing status 1 straight into the stored refund row. choose answers
 * the two-row type and goods-state dialogs. refundForm prepares user 1's order 1 as paid and opens
 * its form. Values read back: a refund is 0 when submitted and 3 once a return number is given.
 * The order is 5 while a refund is pending and 2 again after withdrawal.
 */
package com.obmerex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obmerex.AppHarness;
import com.obmerex.R;
import com.obmerex.activity.course.bookshop.MyOrderActivity;
import com.obmerex.activity.course.bookshop.refund.ApplyRefundActivity;
import com.obmerex.activity.course.bookshop.refund.EditOrderNumActivity;
import com.obmerex.activity.course.bookshop.refund.RefundWuLiuDetailActivity;
import com.obmerex.activity.course.bookshop.refund.RefundOrderDetailActivity;
import com.obmerex.activity.course.bookshop.refund.TuiKuanDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

/** Refunds and returns of a paid order: applying, following, changing, cancelling, sending the goods back. */
@Config(qualifiers = Screens.PHONE)
public class RefundTest extends AppHarness {

    /** Taps the row of the shown type or goods-state dialog that reads this (its rows are ll_type1, ll_type2). */
    private static void choose(String row) {
        View dialog = Screens.dialog();
        // The row's position among the dialog's texts picks the view: 0 means ll_type1, any later
        // position means ll_type2. This relies on the dialog's texts being just its two rows, in
        // order.
        int index = texts(dialog, false).indexOf(row);
        assertTrue(row + " offered", index >= 0);
        dialog.findViewById(index == 0 ? R.id.ll_type1 : R.id.ll_type2).performClick();
    }

    /** User 1's refund form for book order 1, paid (as only a test may set it), opened from 待发货. */
    private ApplyRefundActivity refundForm() {
        loginAs(1);
        // Status 2 is set before the list opens, so the 待发货 tab lists order 1 with its 申请退款
        // button.
        server.store.find("book_orders", 1).addProperty("status", 2); // 已付款：只有测试能这样设
        MyOrderActivity orders = BookOrderTest.myBookOrders();
        Screens.tapTab(orders, "待发货");
        tap(shownPage(orders), "申请退款");
        ApplyRefundActivity apply = next(orders, ApplyRefundActivity.class);
        waitForText(apply, "订单号：202612050900000001");
        return apply;
    }

    @Test
    public void applyForARefundFollowChangeAndCancelIt() {
        ApplyRefundActivity apply = refundForm();
        // The form starts filled from the order: one book at 45.00, with 不喜欢/不想要 as the shown
        // reason.
        assertTrue(texts(root(apply)).containsAll(List.of("行政职业能力测验", "x1", "￥45.00", "不喜欢/不想要")));
        tap(apply, "申请类型");
        choose("退货退款");
        tap(apply, "收货状态");
        choose("已收到货");
        tap(apply, "退款原因");
        Screens.pick("商品破损");
        type(apply.findViewById(R.id.et_refund_des), "封面撕破");
        tap(apply, "提交");
        waitFor("the application stored", apply::isFinishing);
        TuiKuanDetailActivity refund = next(apply, TuiKuanDetailActivity.class);
        waitForText(refund, "退款申请已提交，等待商家审核");
        assertTrue(texts(root(refund)).containsAll(List.of("退货退款", "已收到货", "商品破损", "￥45.00")));
        JsonObject stored = server.store.find("book_refunds", 1);
        // Submission stores status 0, type_id 1 for 退货退款, mail_status_id 2 for 已收到货 and reason_id
        // 2 for 商品破损.
        assertEquals(List.of(0, 1, 2, 2), List.of(Store.i(stored, "status"), Store.i(stored, "type_id"), Store.i(stored, "mail_status_id"), Store.i(stored, "reason_id")));
        assertEquals("封面撕破", Store.s(stored, "remark"));
        // The order moves to status 5 while its refund is pending.
        assertEquals(5, Store.i(server.store.find("book_orders", 1), "status"));

        tap(refund, "修改申请");
        ApplyRefundActivity change = next(refund, ApplyRefundActivity.class);
        // The change form reloads the stored reason and remark.
        waitForText(change, "商品破损");
        assertEquals("封面撕破", ((EditText) change.findViewById(R.id.et_refund_des)).getText().toString());
        tap(change, "申请类型");
        choose("仅退款");
        // 打开收货状态又不选：已存的"已收到货"不变
        tap(change, "收货状态");
        shownDialog().cancel();
        tap(change, "提交");
        waitFor("the change stored", change::isFinishing);
        TuiKuanDetailActivity changed = next(change, TuiKuanDetailActivity.class);
        waitForText(changed, "仅退款");
        // 仅退款 saves type_id 2, and mail_status_id keeps its stored 2.
        assertEquals(List.of(2, 2), List.of(Store.i(stored, "type_id"), Store.i(stored, "mail_status_id")));
        // The earlier detail closes too, so only the refreshed one remains.
        assertTrue(refund.isFinishing());

        tap(changed, "撤销申请");
        tap(Screens.dialog(), "确定");
        waitFor("the application withdrawn", changed::isFinishing);
        assertEquals("已取消申请", ShadowToast.getTextOfLatestToast());
        // Withdrawing needs a confirmation dialog. It deletes the refund row outright and returns
        // the order to status 2.
        assertTrue(server.store.all("book_refunds").isEmpty());
        assertEquals(2, Store.i(server.store.find("book_orders", 1), "status"));
    }

    @Test
    public void sendTheGoodsBackAndTrackTheReturn() {
        loginAs(1);
        shipped(2, "wx", "SF", "SF1000000002");
        MyOrderActivity orders = BookOrderTest.myBookOrders();
        Screens.tapTab(orders, "待收货");
        tap(shownPage(orders), "订单号：202612010900000002");
        RefundOrderDetailActivity detail = next(orders, RefundOrderDetailActivity.class);
        waitForText(detail, "行测历年真题精解");
        tap(detail, "申请售后");
        ApplyRefundActivity apply = next(detail, ApplyRefundActivity.class);
        // After-sale applies to one book of the order: 65.00 here against the order's 94.90, and
        // the stored row's book_id is 3.
        waitForText(apply, "￥65.00");
        tap(apply, "申请类型");
        choose("退货退款");
        tap(apply, "收货状态");
        choose("已收到货");
        tap(apply, "提交");
        waitFor("the application stored", apply::isFinishing);
        JsonObject stored = server.store.find("book_refunds", 1);
        assertEquals(3, Store.i(stored, "book_id"));
        Screens.tapTab(orders, "退款/售后");
        View refunds = shownPage(orders);
        // While the refund is still at status 0, the 退款/售后 tab shows it as 待审核.
        waitFor("the order under refund", () -> texts(refunds).contains("待审核"));
        // Written after the list is shown, so the detail opened next reads the agreement afresh.
        stored.addProperty("status", 1); // 商家同意退货
        tap(refunds, "订单号：202612010900000002");
        TuiKuanDetailActivity refund = next(orders, TuiKuanDetailActivity.class);
        waitForText(refund, "商家已同意退货，请寄回商品并填写退货物流单号");
        tap(refund, "填写物流");
        EditOrderNumActivity send = next(refund, EditOrderNumActivity.class);
        // The return screen shows where the goods must be sent.
        assertTrue(texts(root(send)).contains("退货地址：北京市海淀区学院路1号，书城售后，13800000000"));
        send.findViewById(R.id.tv_choose_company).performClick();
        Screens.pick("顺丰速运");
        type(send.findViewById(R.id.et_num), "SF2000000001");
        tap(send, "提交");
        waitFor("the number stored", send::isFinishing);
        // Submitting the company and number moves the refund to status 3 and also closes the
        // detail it came from.
        assertEquals(3, Store.i(stored, "status"));
        assertTrue(refund.isFinishing());

        // The old detail has closed, so the refund is reopened from the list, and it now offers
        // 查看物流.
        tap(refunds, "订单号：202612010900000002");
        refund = next(orders, TuiKuanDetailActivity.class);
        waitForText(refund, "查看物流");
        tap(refund, "查看物流");
        RefundWuLiuDetailActivity track = next(refund, RefundWuLiuDetailActivity.class);
        waitForText(track, "快递单号：SF2000000001");
        // Tracking shows the company and number the buyer entered.
        assertTrue(texts(root(track)).containsAll(List.of("顺丰速运", "买家已寄出，顺丰速运 SF2000000001")));
    }

    @Test
    public void refundAndReturnFormsRefuseWhatIsMissing() {
        ApplyRefundActivity apply = refundForm();
        tap(apply, "提交");
        // Fields are checked in order: type first, then goods state. No refund row is stored until
        // both are chosen.
        assertEquals("请选择申请类型", ShadowToast.getTextOfLatestToast());
        tap(apply, "申请类型");
        choose("退货退款");
        tap(apply, "提交");
        assertEquals("请选择收货状态", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.all("book_refunds").isEmpty());

        tap(apply, "收货状态");
        choose("未收到货");
        tap(apply, "提交");
        waitFor("the application stored", apply::isFinishing);
        // Agreement is written right after submission, before the detail's 填写物流 is awaited.
        server.store.find("book_refunds", 1).addProperty("status", 1); // 商家同意退货
        TuiKuanDetailActivity refund = next(apply, TuiKuanDetailActivity.class);
        waitForText(refund, "填写物流");
        tap(refund, "填写物流");
        EditOrderNumActivity send = next(refund, EditOrderNumActivity.class);
        tap(send, "提交");
        assertEquals("请填写退货物流单号", ShadowToast.getTextOfLatestToast());
        type(send.findViewById(R.id.et_num), "SF2000000001");
        tap(send, "提交");
        // The number is checked before the company. The refund's express field stays an empty
        // string while either is missing.
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        assertEquals("", Store.s(server.store.find("book_refunds", 1), "express"));
    }
}
