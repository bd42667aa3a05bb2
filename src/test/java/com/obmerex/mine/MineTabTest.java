/*
 * Checks the mine tab logged out, where entries lead to login. It then logs in as user 1: the
 * header shows the points and an editable nickname, each entry starts its own page, and logging
 * out clears the stored user id.
 */
package com.obmerex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.obmerex.MainActivity;
import com.obmerex.R;
import com.obmerex.activity.course.bookshop.MyOrderActivity;
import com.obmerex.activity.login.LoginActivity;
import com.obmerex.activity.mine.ChooseAddresActivity;
import com.obmerex.activity.mine.MyCouponActivity;
import com.obmerex.activity.mine.MyCourseActivity;
import com.obmerex.activity.mine.MyDownLoadActivity;
import com.obmerex.activity.mine.MyKbActivity;
import com.obmerex.activity.mine.MyNotesActivity;
import com.obmerex.activity.mine.MyYuYueActivity;
import com.obmerex.activity.mine.pointshop.MyPointsActivity;

import es.dmoral.prefs.Prefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


/** The mine tab: the user in its header, the entries to the user's own pages, logout. */
public class MineTabTest extends MinePages {

    @Test
    public void loggedOutEveryEntryLeadsToLogin() {
        MainActivity main = mineTab();
        waitForText(main, "登录/注册");
        // Even the points entry asks for login.
        tap(main, "我的积分");
        next(main, LoginActivity.class);
        tap(main, "登录/注册");
        next(main, LoginActivity.class);
    }

    @Test
    public void loggedInShowsTheUserAndLeadsToEachPage() {
        loginAs(1);
        MainActivity main = mineTab();
        waitForText(main, "积分：600");

        tap(main, "小明");
        Dialog dialog = shownDialog();
        EditText nickname = dialog.findViewById(R.id.et_nickname);
        // A nickname made only of spaces is refused with a toast, and the dialog stays open.
        type(nickname, "  ");
        tap(dialog.getWindow().getDecorView(), "确定");
        assertEquals("请输入您的昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Spaces around the name are dropped before it is shown and stored.
        type(nickname, " 小明同学 ");
        tap(dialog.getWindow().getDecorView(), "确定");
        waitForText(main, "小明同学");
        assertEquals("小明同学", server.store.user(1).get("nickname").getAsString());

        String[] entries = {"我的课程", "课程订单", "书城订单", "我的课表", "我的预约", "我的积分", "我的优惠券", "我的贴子", "我的下载", "地址管理"};
        // Two pages share the name MyOrderActivity: the course orders one is written in full, and
        // the imported one belongs to the book shop.
        Class<?>[] pages = {MyCourseActivity.class, com.obmerex.activity.mine.MyOrderActivity.class, MyOrderActivity.class,
                MyKbActivity.class, MyYuYueActivity.class, MyPointsActivity.class, MyCouponActivity.class,
                MyNotesActivity.class, MyDownLoadActivity.class, ChooseAddresActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(main, entries[i]);
            // Each tap's started intent is taken off the queue, so each pass reads the page of its
            // own entry.
            assertEquals(pages[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        tap(main, "退出登录");
        waitForText(main, "登录/注册");
        // The stored user id is cleared to an empty string.
        assertEquals("", Prefs.with(main).read("userId"));
    }
}
