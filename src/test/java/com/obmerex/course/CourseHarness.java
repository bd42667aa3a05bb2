package com.obmerex.course;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obmerex.AppHarness;
import com.obmerex.MainActivity;
import com.obmerex.activity.course.CourseDetailActivity;

import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * What the course tests share: a phone-sized screen, finding a text that is scrolled away, tapping
 * it as a user does, and a course's detail screen opened from the course tab.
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

    static void scrollAndTap(Activity activity, String text) {
        scrollAndTap(activity, text, 0);
    }

    /** A course's detail screen, opened from the course tab as a user does, once it shows this text. */
    static CourseDetailActivity courseDetail(String title, String shown) {
        MainActivity main = launch(MainActivity.class);
        waitForText(main, title);
        scrollAndTap(main, title);
        CourseDetailActivity detail = next(main, CourseDetailActivity.class);
        waitForText(detail, shown);
        return detail;
    }
}
