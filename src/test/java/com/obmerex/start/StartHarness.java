package com.obmerex.start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obmerex.AppHarness;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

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

    /** Waits until the web view is given a page, then finishes loading it as a device would. */
    static void pageFinished(WebView webView) {
        ShadowWebView page = shadowOf(webView);
        waitFor("the page", () -> page.getLastLoadDataWithBaseURL() != null);
        page.getWebViewClient().onPageFinished(webView, null);
    }

    /** Taps the view with this text and lets the page it opens scroll in. */
    static void tapAndScroll(View root, String text) {
        tap(root, text);
        settle(root);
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

}
