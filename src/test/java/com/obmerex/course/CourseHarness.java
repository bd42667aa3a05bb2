package com.obmerex.course;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obmerex.AppHarness;

import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the course tests share: a phone-sized screen, finding a text that is scrolled away, and
 * tapping it as a user does.
 */
@Config(qualifiers = "w360dp-h800dp")
public abstract class CourseHarness extends AppHarness {

    /** The shown views (on the screen or scrolled away) whose text is exactly this. */
    static List<TextView> all(View root, String text) {
        List<TextView> out = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE) {
            if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
                out.add((TextView) root);
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    out.addAll(all(((ViewGroup) root).getChildAt(i), text));
                }
            }
        }
        return out;
    }

    /** Scrolls the nth view with this text onto the screen and taps it (an item of a list or grid as its item). */
    static void scrollAndTap(Activity activity, String text, int nth) {
        List<TextView> found = all(root(activity), text);
        assertTrue("no \"" + text + "\" #" + nth, found.size() > nth);
        View view = found.get(nth);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!view.isClickable() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the screen's scroll animations (a page sliding in) run to their end: time passes and
     * the views compute their scroll as a drawn frame makes them do.
     */
    static void settle(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        computeScroll(root(activity));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Tells each web view's client that its page has loaded, as the platform's WebView does. */
    static void pagesLoaded(View view) {
        if (view instanceof WebView && shadowOf((WebView) view).getWebViewClient() != null) {
            shadowOf((WebView) view).getWebViewClient().onPageFinished((WebView) view, shadowOf((WebView) view).getLastLoadedUrl());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pagesLoaded(((ViewGroup) view).getChildAt(i));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the refreshing list upwards from its bottom, as a user asks for the next page. */
    static void dragUp(View refreshLayout) {
        int x = refreshLayout.getWidth() / 2, from = refreshLayout.getHeight() - 10;
        float distance = 100 * refreshLayout.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, from - distance / 2, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, from - distance, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, from - distance, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void computeScroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                computeScroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    static void scrollAndTap(Activity activity, String text) {
        scrollAndTap(activity, text, 0);
    }
}
