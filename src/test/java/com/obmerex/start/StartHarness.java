package com.obmerex.start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obmerex.AppHarness;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What this area's tests share beyond AppHarness. */
abstract class StartHarness extends AppHarness {

    /** The dialog of this class shown last and still showing, or null. */
    static <T extends Dialog> T shown(Class<T> kind) {
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (kind.isInstance(dialog) && dialog.isShowing()) {
                found = kind.cast(dialog);
            }
        }
        return found;
    }

    /** Taps a view that shows no text. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the web view is given a page, then finishes loading it as a device would. */
    static void pageFinished(WebView webView) {
        ShadowWebView page = shadowOf(webView);
        waitFor("the page", () -> page.getLastLoadData() != null);
        page.getWebViewClient().onPageFinished(webView, null);
    }

    /** Taps the view with this text and lets the page it opens scroll in. */
    static void tapAndScroll(View root, String text) {
        tap(root, text);
        scrollFrames(root);
    }

    /** Runs the frames of a pager's scroll to its new page (no frames are drawn here). */
    static void scrollFrames(View root) {
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            computeScroll(root);
        }
    }

    private static void computeScroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                computeScroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Scrolls the view with this text into sight, as a user scrolls to it, and taps it. */
    static void scrollToAndTap(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no \"" + text + "\" listed", view);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        tap(root, text);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The pages of this class that a fragment manager holds, in the order they were added. */
    static <T extends Fragment> List<T> pages(FragmentManager manager, Class<T> kind) {
        List<T> pages = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            if (kind.isInstance(fragment)) {
                pages.add(kind.cast(fragment));
            }
        }
        return pages;
    }

    /** Drags a list up past its end, as a user pulls up for the next page. */
    static void pullUp(View refreshLayout) {
        scrollToEnd(refreshLayout);
        float x = refreshLayout.getWidth() / 2f;
        float y = refreshLayout.getHeight() - 10;
        float drag = 200 * refreshLayout.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        float[] ys = {y, y - 20, y - drag, y - drag};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + 10 * i, actions[i], x, ys[i], 0);
            refreshLayout.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void scrollToEnd(View view) {
        while (view.canScrollVertically(1)) {
            view.scrollBy(0, 10_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollToEnd(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
