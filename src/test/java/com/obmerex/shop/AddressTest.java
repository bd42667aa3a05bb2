/*
 * Drives shipping addresses through the screens on a phone-sized configuration. It adds, edits,
 * makes default and deletes addresses from the mine tab, picks one for a book order from the cart,
 * and checks the save refusals on the add screen. Each test logs in as user 1, whose store starts
 * with two addresses. Rows are found in the RecyclerView by their text, and the results are
 * checked in the addresses and book_orders tables. Screens.pick chooses the province, city and
 * district in the area picker.
 */
package com.obmerex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obmerex.AppHarness;
import com.obmerex.MainActivity;
import com.obmerex.R;
import com.obmerex.activity.course.bookshop.BookCartActivity;
import com.obmerex.activity.course.bookshop.BookHomeActivity;
import com.obmerex.activity.mine.AddAddressActivity;
import com.obmerex.activity.mine.ChooseAddresActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

/** Shipping addresses: managed from the mine tab, picked for an order; the area picker reads the bundled city.json. */
@Config(qualifiers = Screens.PHONE)
public class AddressTest extends AppHarness {

    private static ChooseAddresActivity myAddresses() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tab_My).performClick();
        settle(main);
        tap(main, "地址管理");
        ChooseAddresActivity list = next(main, ChooseAddresActivity.class);
        // The list counts as loaded once an existing address text shows.
        waitForText(list, "鼓楼区五四路2号");
        return list;
    }

    /** The address row showing this text. */
    private static View row(ChooseAddresActivity list, String text) {
        RecyclerView rows = list.findViewById(R.id.rv_choose_address);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        // Only the rows laid out in the RecyclerView are searched, and a text that is not found
        // fails the test.
        throw new AssertionError("no address " + text);
    }

    @Test
    public void addEditMakeDefaultAndDeleteAddresses() {
        loginAs(1);
        ChooseAddresActivity list = myAddresses();
        tap(list, "新增地址");
        AddAddressActivity add = next(list, AddAddressActivity.class);
        type(add.findViewById(R.id.et_name), "小红");
        type(add.findViewById(R.id.et_phone), "13900000003");
        add.findViewById(R.id.ll_area).performClick();
        Screens.pick("广东省", "深圳市", "南山区");
        // The chosen area is shown joined into one text.
        assertTrue(texts(root(add)).contains("广东省深圳市南山区"));
        type(add.findViewById(R.id.et_detail_address), "科技园1号");
        tap(add, "保存");
        waitFor("the address saved", add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The new address gets id 3 and is saved as default, which clears the flag on address 1.
        JsonObject added = server.store.find("addresses", 3);
        assertEquals(List.of("广东省", "深圳市", "南山区", "1"), List.of(Store.s(added, "province"), Store.s(added, "city"), Store.s(added, "district"), Store.s(added, "is_default")));
        assertEquals(0, Store.i(server.store.find("addresses", 1), "is_default"));
        Screens.comeBackTo(list);
        waitForText(list, "南山区科技园1号");

        row(list, "鼓楼区五四路2号").findViewById(R.id.tv_edit_address).performClick();
        AddAddressActivity edit = next(list, AddAddressActivity.class);
        // The edit screen shows its title 更改地址 and the stored district.
        assertTrue(texts(root(edit)).containsAll(List.of("更改地址", "鼓楼区")));
        type(edit.findViewById(R.id.et_detail_address), "五四路8号");
        tap(edit, "设为默认地址");
        tap(edit, "保存");
        waitFor("the address saved", edit::isFinishing);
        JsonObject fuzhou = server.store.find("addresses", 2);
        assertEquals(List.of("鼓楼区", "五四路8号", "1"), List.of(Store.s(fuzhou, "district"), Store.s(fuzhou, "address"), Store.s(fuzhou, "is_default")));
        // Making address 2 the default clears the flag on the address added above.
        assertEquals(0, Store.i(added, "is_default"));

        Screens.comeBackTo(list);
        waitForText(list, "鼓楼区五四路8号");
        row(list, "海淀区学院路1号").findViewById(R.id.tv_delete).performClick();
        waitFor("the address gone", () -> !texts(root(list)).contains("海淀区学院路1号"));
        // Deleting removes the row from the store, so find returns null.
        assertNull(server.store.find("addresses", 1));
        row(list, "南山区科技园1号").findViewById(R.id.rl_address).performClick();
        // Tapping a row in the list opened from the mine tab does not close it, unlike picking an
        // address for an order below.
        assertFalse(list.isFinishing());
    }

    @Test
    public void pickAnAddressForAnOrder() {
        loginAs(1);
        BookHomeActivity home = Screens.bookShop();
        tap(home, "购物车");
        BookCartActivity cart = next(home, BookCartActivity.class);
        waitForText(cart, "海淀区学院路1号");
        tap(cart, "海淀区学院路1号");
        ChooseAddresActivity list = next(cart, ChooseAddresActivity.class);
        waitForText(list, "鼓楼区五四路2号");
        row(list, "鼓楼区五四路2号").findViewById(R.id.rl_address).performClick();
        // The picked row goes back to the cart as a result, and the cart then shows that address.
        returnResult(list, cart);
        assertTrue(texts(root(cart)).contains("鼓楼区五四路2号"));

        cart.findViewById(R.id.rv_cart).findViewById(R.id.cb_choose).performClick();
        tap(cart, "去支付");
        tap(Screens.dialog(), "确认");
        settled();
        // The new order, id 4, carries the picked address 2.
        assertEquals(2, Store.i(server.store.find("book_orders", 4), "address_id"));
    }

    @Test
    public void eachMissingOrWrongFieldIsRefusedInTurn() {
        loginAs(1);
        ChooseAddresActivity list = myAddresses();
        tap(list, "新增地址");
        AddAddressActivity add = next(list, AddAddressActivity.class);
        // A 0 means save is tapped without typing. Each step fixes the previous refusal and meets
        // the next one: empty name, empty phone, a ten-digit phone, then no area.
        int[] fields = {0, R.id.et_name, R.id.et_phone, R.id.et_phone};
        String[] values = {null, "小红", "1390000000", "13900000003"};
        String[] refusals = {"请填写收货人的姓名", "请填写收货人手机号码", "请填写正确的收货人手机号码", "请选择所在地区"};
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != 0) {
                type(add.findViewById(fields[i]), values[i]);
            }
            tap(add, "保存");
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
        }
        add.findViewById(R.id.ll_area).performClick();
        Screens.pick("北京市", "北京市", "朝阳区");
        tap(add, "保存");
        // Once the area is picked, the missing detail address is the last refusal.
        assertEquals("请填写收货人的详细地址", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Nothing refused was saved, so only the two starting addresses remain.
        assertEquals(2, server.store.all("addresses").size());
    }
}
