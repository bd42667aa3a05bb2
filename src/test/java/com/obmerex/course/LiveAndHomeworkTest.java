/*
 * Works through the free course's live lessons as member 1. A live class and a replay only toast.
 * A text answer is handed in to a class's homework, and the reviewed answer is opened. An empty
 * answer is refused, and so is a live lesson of a course not bought. liveLessons opens the
 * catalog's live tab that every case here starts from.
 */
package com.obmerex.course;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.obmerex.R;
import com.obmerex.activity.course.CourseDetailActivity;
import com.obmerex.activity.course.ZuoTiActivity;
import com.obmerex.activity.course.ZuoTiJieXiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import server.Store;

/** A course's live lessons: entering a live class, a replay, and the homework before a class. */
public class LiveAndHomeworkTest extends CourseHarness {

    /** The free course's live lessons, as user 1 (who joined it) sees them. */
    private CourseDetailActivity liveLessons() {
        loginAs(1);
        CourseDetailActivity detail = courseDetail("常识判断公开课", "立即学习");
        tap(detail, "课程目录");
        settle(detail);
        tap(detail, "直播");
        settle(detail);
        // Waiting for a lesson title makes sure the live list has arrived before callers tap in
        // it.
        waitForText(detail, "常识串讲（二）");
        return detail;
    }

    @Test
    public void aLiveClassAndAReplayGoToTheLiveServiceWhichIsNotHere() {
        CourseDetailActivity detail = liveLessons();
        tap(detail, "常识串讲（二）");
        waitFor("the live room", () -> "此版本未接入直播服务，无法进入直播间".equals(ShadowToast.getTextOfLatestToast()));
        tap(detail, "常识串讲（一）");
        waitFor("the replay", () -> "此版本未接入回放服务，无法观看回放".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void homeworkHandedInThenItsReview() {
        CourseDetailActivity detail = liveLessons();
        tap(detail, "课前练习");
        ZuoTiActivity homework = next(detail, ZuoTiActivity.class);
        waitForText(homework, "常识串讲（二）课前作业");
        // Picking text as the answer form is what gives the stored answer_type of 1 checked below.
        homework.findViewById(R.id.iv_text).performClick();
        type(homework.findViewById(R.id.et_daan), "材料一的要点是……");
        tap(homework, "提交");
        waitFor("the answer handed in", homework::isFinishing);
        assertEquals("提交成功，等待老师批阅", ShadowToast.getTextOfLatestToast());
        JsonObject log = server.store.first("homework_logs", o -> Store.i(o, "member_id") == 1 && Store.i(o, "section_id") == 4);
        assertEquals(1, Store.i(log, "answer_type"));
        assertEquals("材料一的要点是……", Store.s(log, "zy_content"));
        // After the hand-in, the lesson's homework state changes on the detail screen.
        waitForText(detail, "待批阅");

        // Tapping the lesson marked "已批阅" opens the review screen.
        tap(detail, "已批阅");
        ZuoTiJieXiActivity review = next(detail, ZuoTiJieXiActivity.class);
        waitForText(review, "平等权，选举权和被选举权，言论自由。");
        // 老师的批阅有文字和语音时显示语音
        assertEquals(View.VISIBLE, review.findViewById(R.id.iv_teacher_voice).getVisibility());
    }

    @Test
    public void anUnboughtCoursesLiveAndAnEmptyHomeworkAreRefused() {
        CourseDetailActivity free = liveLessons();
        tap(free, "课前练习");
        ZuoTiActivity homework = next(free, ZuoTiActivity.class);
        waitForText(homework, "常识串讲（二）课前作业");
        tap(homework, "提交");
        // Nothing was typed, so the hand-in is refused with a toast.
        assertEquals("提交的作业不能为空", ShadowToast.getTextOfLatestToast());

        CourseDetailActivity paid = courseDetail("行测系统提升班", "立即购买￥199");
        tap(paid, "课程目录");
        settle(paid);
        tap(paid, "直播");
        settle(paid);
        tap(paid, "数量关系串讲");
        // Member 1 has not bought the paid course, so its live lesson is refused.
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
    }
}
