package com.obmerex.mine;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.obmerex.MainActivity;
import com.obmerex.R;

import java.time.Duration;

/** Opens the mine tab as a user sees it: the tab tapped, the pager scrolled to its page. */
final class MineTab {
    private MineTab() {
    }

    static void open(MainActivity main) {
        main.findViewById(R.id.tab_My).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the pager moves its pages when the screen is drawn
        View screen = main.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
