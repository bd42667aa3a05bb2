package com.obmerex.mine;

import android.app.Activity;

import com.obmerex.AppHarness;
import com.obmerex.MainActivity;
import com.obmerex.R;

import org.robolectric.annotation.Config;

/** What the mine tests share: the mine tab and the pages it opens, on a screen tall enough for its entries. */
@Config(qualifiers = "h1000dp")
public abstract class MinePages extends AppHarness {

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
