/*
 * Exercises the course tab as a browsing user: the home tiles, the course groups and the banner;
 * one category's list and its paging; title search and its refusal of blank input; a course's
 * description, score and chapters; joining a free course and playing its lesson; the trial rule on
 * a paid course; and the share link. Each test starts from the course tab, mostly through
 * CourseHarness helpers. Extra rows are written into server.store beforehand where a case needs
 * them.
 */
package com.obmerex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.MainActivity;
import com.obmerex.R;
import com.obmerex.activity.course.CourseDetailActivity;
import com.obmerex.activity.course.CourseListActivity;
import com.obmerex.activity.search.SearchActivity;
import com.obmerex.activity.search.SearchCourseListActivity;
import com.obmerex.widget.JzvdStdSpeed;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import server.Store;

/** The course tab, a category, search, a course's pages, joining a free course and playing lessons. */
public class BrowseCourseTest extends CourseHarness {

    @Test
    public void homeShowsTilesAndCourseGroupsAndABannerOpensItsCourse() {
        MainActivity main = launch(MainActivity.class);
        waitForText(main, "常识判断公开课");
        List<String> shown = texts(root(main), false);
        assertTrue(shown.containsAll(Arrays.asList("公开课", "笔试课", "面试课", "一对一", "微课堂", "生活馆", "书城", "每日一题")));
        assertTrue(shown.containsAll(Arrays.asList("行测系统提升班", "￥199", "申论一对一辅导", "￥999", "结构化面试冲刺班")));

        // The banner's first child is taken as its page container; its first page gets children
        // only once the pictures arrive, hence the wait before clicking.
        ViewGroup pages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor("the banner's pictures", () -> ((ViewGroup) pages.getChildAt(0)).getChildCount() > 0);
        ((ViewGroup) pages.getChildAt(0)).getChildAt(0).performClick();
        CourseDetailActivity detail = next(main, CourseDetailActivity.class);
        waitForText(detail, "立即购买￥199");
        assertTrue(texts(root(detail), false).contains("行测系统提升班"));
    }

    @Test
    public void oneCategoryListsItsCoursesAndSearchFindsByTitle() {
        MainActivity main = launch(MainActivity.class);
        waitForText(main, "常识判断公开课");
        // Index 1 picks the second "更多" link, which the checks below show belongs to the
        // written-course group.
        scrollAndTap(main, "更多", 1);
        CourseListActivity list = next(main, CourseListActivity.class);
        waitForText(list, "往期行测笔试班");
        assertTrue(texts(root(list)).containsAll(Arrays.asList("笔试课", "行测系统提升班")));
        // A course from another group must not appear, so the list holds only its category.
        assertFalse(texts(root(list)).contains("常识判断公开课"));

        tap(main, "搜索课程");
        SearchActivity search = next(main, SearchActivity.class);
        waitForText(search, "申论");
        tap(search, "申论");
        SearchCourseListActivity found = next(search, SearchCourseListActivity.class);
        waitForText(found, "申论热点公开课");
        assertTrue(texts(root(found)).contains("申论一对一辅导"));
        // After this one search, the stored count for the tapped keyword is expected to be 4.
        assertEquals(4, Store.i(server.store.first("search_keywords", o -> "申论".equals(Store.s(o, "keyword"))), "count"));
    }

    @Test
    public void aCourseShowsItsDescriptionAndChapters() {
        paid(6);
        JsonObject comment = new JsonObject();
        comment.addProperty("course_id", 3);
        comment.addProperty("member_id", 2);
        comment.addProperty("content", "题目讲解很细。");
        comment.addProperty("point", "4.0");
        comment.addProperty("open", 1);
        // This extra comment on course 3 is what makes the detail show one comment and its 4.0
        // score.
        server.store.add("course_comments", comment);
        CourseDetailActivity detail = courseDetail("行测系统提升班", "有效期至2027-12-31");
        assertTrue(texts(root(detail), false).containsAll(Arrays.asList("行测系统提升班", "笔试", "4.0", "1人已评论", "立即购买￥199")));

        tap(detail, "课程目录");
        settle(detail);
        waitForText(detail, "1.1 数字推理（试听）");
        assertTrue(texts(root(detail)).containsAll(Arrays.asList("第一章 数量关系", "时长：15:20", "1.2 数学运算", "录播", "直播")));
        // The catalog has a recorded tab and a live tab; switching to live must bring up a live
        // lesson.
        tap(detail, "直播");
        waitForText(detail, "直播串讲");
    }

    @Test
    public void joiningAFreeCourseThenPlayingItsLesson() {
        loginAs(1);
        CourseDetailActivity detail = courseDetail("申论热点公开课", "加入学习");
        tap(detail, "加入学习");
        waitForText(detail, "立即学习");
        assertEquals("加入学习成功", ShadowToast.getTextOfLatestToast());
        // Joining must leave a my_courses row that links member 1 to course 2.
        assertTrue(server.store.first("my_courses", o -> Store.i(o, "member_id") == 1 && Store.i(o, "course_id") == 2) != null);

        tap(detail, "立即学习");
        settle(detail);
        JzvdStdSpeed player = detail.findViewById(R.id.jz_video);
        assertEquals(View.VISIBLE, player.getVisibility());
        // Starting study plays the lesson at once from the server's files url.
        assertEquals("http://api.school.example/files/lesson.mp4", player.jzDataSource.getCurrentUrl().toString());
        assertTrue(texts(root(detail)).contains("1.1 热点概述"));
    }

    @Test
    public void aPaidCourseOpensItsTrialLessonAndRefusesTheOthers() {
        loginAs(1);
        CourseDetailActivity detail = courseDetail("行测系统提升班", "立即购买￥199");
        tap(detail, "课程目录");
        settle(detail);
        waitForText(detail, "1.2 数学运算");
        tap(detail, "1.2 数学运算");
        // A non-trial lesson of an unbought course only toasts and leaves the player hidden.
        assertEquals("请先购买在观看", ShadowToast.getTextOfLatestToast());
        JzvdStdSpeed player = detail.findViewById(R.id.jz_video);
        assertEquals(View.GONE, player.getVisibility());

        tap(detail, "1.1 数字推理（试听）");
        tap(detail, "试看");
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals("http://api.school.example/files/lesson.mp4", player.jzDataSource.getCurrentUrl().toString());
    }

    @Test
    public void aCategoryPagesByTenAnEmptySearchIsRefusedAndTheShareLinkNamesTheCourse() {
        // Ten copies of course 5 with new titles bring its category to twelve courses, so a first
        // page of ten and then all twelve after the second load can both be seen.
        for (int n = 0; n < 10; n++) {
            JsonObject c = server.store.find("courses", 5).deepCopy();
            c.addProperty("title", "行测专项班" + n);
            server.store.add("courses", c);
        }
        MainActivity main = launch(MainActivity.class);
        waitForText(main, "常识判断公开课");
        scrollAndTap(main, "更多", 1);
        CourseListActivity list = next(main, CourseListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 10);
        // The list is scrolled to its last row before the pull-up, so the load-more gesture comes
        // at the end of the list.
        rows.scrollToPosition(9);
        settle(list);
        pullUp(list.findViewById(R.id.srl));
        waitFor("the second page", () -> rows.getAdapter().getItemCount() == 12);

        tap(main, "搜索课程");
        SearchActivity search = next(main, SearchActivity.class);
        EditText input = search.findViewById(R.id.et_input);
        // Whitespace-only input is refused like empty input: a toast, and no result screen
        // started.
        type(input, "  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        scrollAndTap(main, "行测系统提升班");
        CourseDetailActivity detail = next(main, CourseDetailActivity.class);
        waitForText(detail, "立即购买￥199");
        tap(detail, "分享");
        Intent shared = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must end with the course's web page, carrying id 3 and the type code.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("/course/courses/detail.html?id=3&type=bs"));
    }
}
