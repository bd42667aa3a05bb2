package com.obmerex.shop;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.obmerex.AppHarness;
import com.obmerex.MainActivity;
import com.obmerex.R;
import com.obmerex.activity.course.bookshop.BookHomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * What the shop's tests do on screens beyond the harness: open the shop, reach a pager's page, pull a
 * list for more, answer a dialog or picker, hand a result back, come back to a covered screen.
 */
final class Screens {
    /** A phone's screen: the shop's screens lay out for one (the default 470dp leaves the book grid below the edge). */
    static final String PHONE = "w360dp-h760dp";

    private Screens() {
    }

    /** The book shop as a user opens it: the course tab's 书城 tile. */
    static BookHomeActivity bookShop() {
        MainActivity main = AppHarness.launch(MainActivity.class);
        AppHarness.waitForText(main, "书城");
        GridView tiles = main.findViewById(R.id.gridView);
        tiles.performItemClick(tiles.getChildAt(6), 6, 6);
        BookHomeActivity home = AppHarness.next(main, BookHomeActivity.class);
        AppHarness.waitForText(home, "行政职业能力测验");
        return home;
    }

    /** Taps the tab with this text and lets the pager show its page. */
    static void tapTab(Activity activity, String tab) {
        AppHarness.tap(activity, tab);
        AppHarness.settle(activity);
    }

    /** The shown dialog's views, laid out. */
    static View dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no dialog shown", AppHarness.shownDialog());
        return AppHarness.shownDialog().getWindow().getDecorView();
    }

    /** Chooses in the shown picker one entry per column, by its text, and confirms. */
    static void pick(String... entries) {
        View picker = dialog();
        List<ListView> columns = new ArrayList<>();
        collect(picker, ListView.class, columns);
        for (int i = 0; i < entries.length; i++) {
            ListView column = columns.get(i);
            View entry = AppHarness.find(column, entries[i]);
            assertNotNull("no " + entries[i] + " to pick", entry);
            column.performItemClick(entry, column.getPositionForView(entry), 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppHarness.tap(picker, "确定");
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** The user comes back to a screen that another one covered: it pauses and resumes, as it would. */
    static void comeBackTo(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
