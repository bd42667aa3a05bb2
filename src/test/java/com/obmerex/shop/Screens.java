package com.obmerex.shop;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import java.time.Duration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obmerex.AppHarness;
import com.obmerex.MainActivity;
import com.obmerex.activity.course.bookshop.BookHomeActivity;
import com.obmerex.R;

/** What the shop's tests do on screens beyond the harness: find the shown one of a repeated view, pull a list up. */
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

    /** The view of the page the activity's pager (R.id.vp) is at: each page is a fragment of a FragmentPagerAdapter. */
    static View page(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.vp);
        Fragment page = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        assertNotNull("no page " + pager.getCurrentItem(), page);
        return page.getView();
    }

    /** Taps the tab with this text and lets the pager scroll to its page. */
    static void tapTab(Activity activity, String tab) {
        AppHarness.tap(activity, tab);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Scrolls the list to its end and drags it up further, as a user asks for more. */
    static void pullUp(View refresh, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        int[] ys = {400, 350, 100};
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, ys[1], 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, ys[2], 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, ys[2], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
