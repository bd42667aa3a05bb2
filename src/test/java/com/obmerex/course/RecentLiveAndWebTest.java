/*
 * Covers two ways out of the course screens. One is the full recent-live list, reached through its
 * "更多" link, which leads to a course's live lessons. The other is the web pages for the daily
 * question and customer service, whose loaded addresses are read back from the WebView's shadow.
 */
package com.obmerex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.obmerex.MainActivity;
import com.obmerex.R;
import com.obmerex.WebViewActivity;
import com.obmerex.activity.course.CourseDetailActivity;
import com.obmerex.activity.course.JinQiLiveListActivity;
import com.obmerex.activity.course.JinqiLiveOrHuifangActivity;
import com.obmerex.activity.login.LoginActivity;

import org.junit.Test;

import java.util.Arrays;

/** The recent live list in full, and the web pages the course screens open. */
public class RecentLiveAndWebTest extends CourseHarness {

    /** JinQiLiveListActivity is started by nothing in the app; its "more" link is the way in. */
    @Test
    public void theLivesToComeListedInFullOpenACoursesLiveLessons() {
        JinQiLiveListActivity recent = launch(JinQiLiveListActivity.class);
        waitForText(recent, "往期回放");
        tap(recent, "更多");
        JinqiLiveOrHuifangActivity lives = next(recent, JinqiLiveOrHuifangActivity.class);
        waitForText(lives, "行测系统提升班");
        assertTrue(texts(root(lives)).containsAll(Arrays.asList("近期直播", "常识判断公开课", "￥199")));
        tap(lives, "行测系统提升班");
        CourseDetailActivity detail = next(lives, CourseDetailActivity.class);
        // The detail's live section heading shows first, and its lessons are read only after the
        // screen settles.
        waitForText(detail, "直播串讲");
        settle(detail);
        assertTrue(texts(root(detail)).contains("数量关系串讲"));
    }

    @Test
    public void customerServiceAndTheDailyQuestionOpenTheirPages() {
        MainActivity main = launch(MainActivity.class);
        waitForText(main, "每日一题");
        scrollAndTap(main, "每日一题");
        // Logged out, the daily question leads to login instead of its page.
        next(main, LoginActivity.class);

        loginAs(1);
        // After logging in, the same main screen now opens the page, so the login state is checked
        // when the entry is tapped.
        scrollAndTap(main, "每日一题");
        WebViewActivity daily = next(main, WebViewActivity.class);
        assertTrue(texts(root(daily)).contains("每日一题"));
        // The page's address must carry the login token as a query parameter, so only its start is
        // compared.
        assertTrue(shadowOf((WebView) daily.findViewById(R.id.wb)).getLastLoadedUrl().startsWith("http://daily.example/dayex/index/index.html?token="));

        scrollAndTap(main, "常识判断公开课");
        CourseDetailActivity detail = next(main, CourseDetailActivity.class);
        tap(detail, "咨询");
        WebViewActivity chat = next(detail, WebViewActivity.class);
        assertTrue(texts(root(chat)).contains("在线客服"));
        // The chat page loads one fixed address, which is compared in full.
        assertEquals("http://ala.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn", shadowOf((WebView) chat.findViewById(R.id.wb)).getLastLoadedUrl());
    }
}
