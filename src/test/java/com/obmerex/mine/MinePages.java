package com.obmerex.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.obmerex.AppHarness;
import com.obmerex.MainActivity;
import com.obmerex.R;

import org.robolectric.annotation.Config;

import java.time.Duration;

/** What the mine tests share: the mine tab and the pages it opens, on a screen tall enough for its entries. */
@Config(qualifiers = "h1000dp")
public abstract class MinePages extends AppHarness {

    /** Lets a pager finish moving to the page a tab chose: it moves when the screen is drawn. */
    static void settle(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = activity.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Taps a view found by id, as tap() does one found by text. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen on the mine tab. */
    static MainActivity mineTab() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tab_My).performClick();
        settle(main);
        return main;
    }

    /** Logged in as user 1, the page an entry of the mine tab opens. */
    static <T extends Activity> T openFromMineTab(String entry, Class<T> page) {
        loginAs(1);
        MainActivity main = mineTab();
        tap(main, entry);
        return next(main, page);
    }
}
