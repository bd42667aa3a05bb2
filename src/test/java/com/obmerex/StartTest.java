/*
 * Drives the app the way a user starts it. Granting the storage permission on the launcher must
 * lead to the main screen on the course tab. Each of the five bottom tabs must put its own
 * fragment in the pager, and the question tab must send a logged-out user to login instead.
 */
package com.obmerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.github.dfqin.grantor.PermissionActivity;
import com.obmerex.activity.login.LoginActivity;
import com.obmerex.activity.splash.SplashActivity;
import com.obmerex.dialog.LoadingDialog;
import com.obmerex.fragment.CourseFragment;
import com.obmerex.fragment.HomeFragment;
import com.obmerex.fragment.MineFragment;
import com.obmerex.fragment.NotesHomeFragment;
import com.obmerex.fragment.TiKuFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The app as a user starts it: the launcher, the storage permission, the five tabs. */
public class StartTest extends AppHarness {

    /**
     * Reads back which page the pager shows by asking its adapter for the item at the current
     * position; the cast fails the test if that item is not a Fragment.
     */
    private static Class<?> shownFragment(MainActivity main) {
        Fragment page = (Fragment) main.vp.getAdapter().instantiateItem(main.vp, main.vp.getCurrentItem());
        return page.getClass();
    }

    @Test
    public void launcherAsksForStorageThenOpensTheCourseTab() {
        SplashActivity splash = launch(SplashActivity.class);
        grantAsUser(next(splash, PermissionActivity.class),
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Runs main-looper work posted up to 300 ms ahead, so the splash screen's follow-up to the
        // grant has run before MainActivity is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        MainActivity main = next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals(CourseFragment.class, shownFragment(main));
        waitForText(main, "常识判断公开课");
        // Robolectric keeps every dialog that was ever shown in this list, so a loading dialog
        // fails the test only if it is still showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("a loading dialog stays over the course tab", dialog instanceof LoadingDialog && dialog.isShowing());
        }
    }

    @Test
    public void eachTabShowsItsPage() {
        loginAs(1);
        MainActivity main = launch(MainActivity.class);
        Class<?>[] pages = {HomeFragment.class, TiKuFragment.class, CourseFragment.class,
                NotesHomeFragment.class, MineFragment.class};
        // tabs and pages pair up by index: clicking tabs[i] must show pages[i].
        int[] tabs = {R.id.tab_home, R.id.tab_broadcast, R.id.tab_Recharge, R.id.tab_circle, R.id.tab_My};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(pages[i], shownFragment(main));
        }
        waitForText(main, "小明");
    }

    @Test
    public void questionTabWithoutLoginOpensLogin() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tab_broadcast).performClick();
        next(main, LoginActivity.class);
        // The refused tab leaves the pager on the course tab it opened on.
        assertEquals(CourseFragment.class, shownFragment(main));
    }
}
