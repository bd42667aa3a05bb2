package com.obmerex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.ExpandableListView;

import com.github.dfqin.grantor.PermissionActivity;
import com.obmerex.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.time.Duration;

/**
 * The README's start command: starts the stand-in server and the app under Robolectric from its
 * launcher, grants the storage permission as the user does, and prints what the main screen shows
 * once the course tab's lists have come from the server.
 */
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Show.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static class Show extends AppHarness {
        @Test
        public void mainScreen() {
            SplashActivity splash = launch(SplashActivity.class);
            grantAsUser(next(splash, PermissionActivity.class),
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            MainActivity main = next(splash, MainActivity.class);
            // The course list has rows only once the server's groups and courses have arrived.
            ExpandableListView courses = main.findViewById(R.id.lv_course);
            waitFor("the course tab's lists", () -> courses.getChildCount() > 0);
            System.out.println("== " + main.getClass().getSimpleName() + " shows:");
            for (String text : texts(root(main))) {
                System.out.println(text);
            }
            System.out.println("== its course groups and their courses, scrolled away or not:");
            for (String text : texts(courses, false)) {
                System.out.println(text);
            }
        }
    }
}
