package com.obmerex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import com.lzy.okgo.OkGo;

import es.dmoral.prefs.Prefs;

import okhttp3.Dispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Store;
import server.StubServer;

/**
 * What the app's job tests share: the stand-in server running in-process on the proxy port for
 * each test (fresh state from data.json), and the ways a user starts, reads and taps screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(Integer.getInteger("http.proxyPort"));
    }

    @After
    public void stopServer() {
        // An answer still under way would be handled in the next test, on this test's screens.
        settled();
        server.stop();
    }

    /** Marks stored course orders paid: nothing the app or the server does pays one, only test code (here). */
    protected void paid(int... courseOrders) {
        for (int id : courseOrders) {
            server.store.find("orders", id).addProperty("paid", 1);
        }
    }

    /**
     * Marks a stored book order paid (pay type "wx"/"ali") and shipped by the company under the number,
     * with its tracking given as time, station, time, station...: as only test code may.
     */
    protected JsonObject shipped(int bookOrder, String payType, String company, String express, String... track) {
        JsonObject o = server.store.find("book_orders", bookOrder);
        o.addProperty("status", 3);
        o.addProperty("pay_type", payType);
        o.addProperty("pay_time", Store.now());
        o.addProperty("express_company", company);
        o.addProperty("express", express);
        for (int k = 0; k < track.length; k += 2) {
            JsonObject t = new JsonObject();
            t.addProperty("order_id", bookOrder);
            t.addProperty("time", track[k]);
            t.addProperty("station", track[k + 1]);
            server.store.add("book_tracks", t);
        }
        return o;
    }

    /** Runs the main looper until the condition holds: the app's answers arrive from other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until every request sent so far, and each one that its answer sends, is answered and handled. */
    public static void settled() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        do {
            waitFor("the server's answers", () -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0);
    }

    /** Waits until the screen shows the text. */
    public static void waitForText(Activity activity, String text) {
        waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> texts(root(activity), false).contains(text));
    }

    /** Logs in as a stored user the way LoginActivity leaves it. */
    protected static void loginAs(int userId) {
        Prefs.with(RuntimeEnvironment.getApplication()).write("userId", String.valueOf(userId));
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        intent.setClassName("com.obmerex", screen.getName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent());
    }

    /** Opens the screen that the activity started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Grants the permissions grantor's screen asks for, as the user taps allow. */
    public static void grantAsUser(Activity permissionScreen, String... permissions) {
        shadowOf(permissionScreen.getApplication()).grantPermissions(permissions);
        int[] granted = new int[permissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        permissionScreen.onRequestPermissionsResult(64, permissions, granted);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The view on the screen whose text is exactly this, or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE || !root.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view with this text (or the nearest clickable view holding it), once it shows. */
    public static void tap(View root, String text) {
        waitFor("\"" + text + "\" shown", () -> find(root, text) != null);
        View view = find(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, String text) {
        tap(root(activity), text);
    }

    public static void type(EditText field, String text) {
        field.setText(text);
    }

    /** Every text of a view tree that is on the screen, in order. */
    public static List<String> texts(View root) {
        return texts(root, true);
    }

    /** Every shown text of a view tree, on the screen or scrolled away from it. */
    public static List<String> texts(View root, boolean onScreen) {
        List<String> out = new ArrayList<>();
        collect(root, out, onScreen);
        return out;
    }

    private static void collect(View view, List<String> out, boolean onScreen) {
        if (view.getVisibility() != View.VISIBLE || onScreen && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out, onScreen);
            }
        }
    }

    /** Taps a view found by id, as tap() does one found by text. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets scroll animations (a pager sliding to its page) run to their end: Robolectric draws no
     * frames, so time passes and every view computes its scroll as drawn frames would make it -
     * once to reach the end, once more to settle there.
     */
    public static void settle(View root) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int frame = 0; frame < 2; frame++) {
            computeScroll(root);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static void settle(Activity activity) {
        settle(root(activity));
    }

    private static void computeScroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                computeScroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Tells each web view's client that its page has loaded, as the platform's WebView does. */
    public static void pagesLoaded(View view) {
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

    public static void pagesLoaded(Activity activity) {
        pagesLoaded(root(activity));
    }

    /** Drags a list up past its end, as a user pulls up for the next page. */
    public static void pullUp(View refreshLayout) {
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

    /** Hands the result a finished screen set back to the screen that started it for one. */
    public static void returnResult(Activity finished, Activity starter) {
        assertTrue(finished.isFinishing());
        shadowOf(starter).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle(starter);
    }

    /** The view of the page the activity's pager (R.id.vp) is at: each page is a fragment of a FragmentPagerAdapter. */
    public static View shownPage(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.vp);
        Fragment page = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        assertNotNull("no page " + pager.getCurrentItem(), page);
        return page.getView();
    }

    /** The dialog shown last, or null. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }
}
