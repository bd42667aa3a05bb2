package com.obmerex.question;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmerex.AppHarness;
import com.obmerex.MainActivity;
import com.obmerex.R;
import com.obmerex.activity.question.LianxiBaoGaoActivity;
import com.obmerex.activity.question.LianxiFenleiListActivity;
import com.obmerex.activity.question.ZhenTiKaoshiActivity;
import com.obmerex.activity.question.ZhentiListActivity;
import com.obmerex.activity.question.ZuoLianXiActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

/** What the question area's tests share: the question tab, list rows and loaded question pages. */
public abstract class QuestionHarness extends AppHarness {

    /** The question tab of a logged-in user, its ads loaded. */
    protected static MainActivity questionTab() {
        loginAs(1);
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tab_broadcast).performClick();
        settle(main);
        waitForText(main, "2027国考备考指南");
        return main;
    }

    /**
     * Moves the first mock exam to start this long from now (negative: already started) and drops
     * the other one, so the mock screen shows the first.
     */
    protected void mockStartsIn(Duration fromNow) {
        server.store.remove("papers", paper -> paper.get("id").getAsInt() == 5);
        server.store.find("papers", 4).addProperty("start_time",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + fromNow.toMillis())));
    }

    /** Waits until the text is on the screen (not on a page beside it). */
    protected static void waitForShown(Activity activity, String text) {
        waitFor("\"" + text + "\" shown", () -> find(root(activity), text) != null);
    }

    /** Taps the row of a list or grid that shows this text, as a finger on the row does. */
    protected static void tapRow(Activity activity, String text) {
        List<View> rows = new ArrayList<>();
        each(root(activity), AdapterView.class, list -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), text) != null) {
                    rows.add(list.getChildAt(i));
                }
            }
        });
        assertFalse("no row \"" + text + "\" shown", rows.isEmpty());
        View row = rows.get(0);
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Practises the first category from the menu: its question screen with the options shown. */
    protected static ZuoLianXiActivity practice(MainActivity main) {
        return practice(main, 0);
    }

    /** Practises the category in this row of the menu's category list. */
    protected static ZuoLianXiActivity practice(MainActivity main, int row) {
        tapRow(main, "练习分类");
        LianxiFenleiListActivity cates = next(main, LianxiFenleiListActivity.class);
        waitForText(cates, "言语理解与表达");
        ExpandableListView list = cates.findViewById(R.id.lv_lianxi);
        list.getChildAt(row).findViewById(R.id.ll_lianxi).performClick();
        ZuoLianXiActivity practice = next(cates, ZuoLianXiActivity.class);
        waitForText(practice, "1/3");
        pagesLoaded(practice);
        return practice;
    }

    /** A past paper opened from the menu's 历年真题 under its year, once its counter ("1/6") shows. */
    protected static ZhenTiKaoshiActivity pastPaper(MainActivity main, String year, String title, String counter) {
        tapRow(main, "历年真题");
        ZhentiListActivity papers = next(main, ZhentiListActivity.class);
        waitForText(papers, "2024年");
        tapRow(papers, year);
        tap(papers, title);
        ZhenTiKaoshiActivity exam = next(papers, ZhenTiKaoshiActivity.class);
        waitForText(exam, counter);
        pagesLoaded(exam);
        return exam;
    }

    /**
     * A practice of the first category, each answer ("A,C": tapped one after another) given in
     * turn and handed in: its report.
     */
    protected static LianxiBaoGaoActivity practised(MainActivity main, String... answers) {
        ZuoLianXiActivity practice = practice(main);
        for (String answer : answers) {
            answer(practice, answer.split(","));
        }
        handIn(practice);
        LianxiBaoGaoActivity report = next(practice, LianxiBaoGaoActivity.class);
        waitForText(report, "言语理解与表达");
        return report;
    }

    /** Taps the options of the question shown, one after another, then turns to the next one. */
    protected static void answer(Activity activity, String... options) {
        for (String option : options) {
            tapRow(activity, option);
            settled();
        }
        tap(activity, "下一题");
        settle(activity);
        pagesLoaded(activity);
    }

    /** The options marked as chosen on the question shown. */
    protected static List<String> marked(Activity activity) {
        List<String> letters = new ArrayList<>();
        each(root(activity), TextView.class, option -> {
            if (option.getId() == R.id.tv_xuhao && option.getGlobalVisibleRect(new Rect()) && option.getCurrentTextColor() == Color.WHITE) {
                letters.add(option.getText().toString());
            }
        });
        return letters;
    }

    /** Whether the screen's star (id) shows the question collected. */
    protected static boolean starred(Activity activity, int id) {
        ImageView star = activity.findViewById(id);
        return shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.ic_star_select_big;
    }

    /** Taps 交卷 and confirms it. */
    protected static void handIn(Activity activity) {
        tap(activity, "交卷");
        tap(shownDialog().getWindow().getDecorView(), "确认交卷");
        waitFor("the paper handed in", activity::isFinishing);
    }

    /** The HTML loaded into the screen's web views (pages beside the shown one included). */
    protected static String loadedHtml(Activity activity) {
        StringBuilder html = new StringBuilder();
        each(root(activity), WebView.class, wb -> {
            if (wb.isShown() && shadowOf(wb).getLastLoadDataWithBaseURL() != null) {
                html.append(shadowOf(wb).getLastLoadDataWithBaseURL().data);
            }
        });
        return html.toString();
    }

    private static <T extends View> void each(View view, Class<T> type, Consumer<T> action) {
        if (type.isInstance(view)) {
            action.accept(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                each(((ViewGroup) view).getChildAt(i), type, action);
            }
        }
    }
}
