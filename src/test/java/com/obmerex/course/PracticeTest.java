/*
 * Walks user 2 through the practice of the course paid through order 6. Two of its three questions
 * are answered and the paper is handed in after a confirmation. The report and then the full
 * analysis open in turn, each screen starting from the one before it.
 */
package com.obmerex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obmerex.activity.course.CourseDetailActivity;
import com.obmerex.activity.course.CourseLianXiListJieXiActivity;
import com.obmerex.activity.course.CourseLianxiBaoGaoActivity;
import com.obmerex.activity.course.CourseXiTiLianXiActivity;

import org.junit.Test;

import java.util.Arrays;

import server.Store;

/** A recorded lesson's practice: answering it, handing it in, its report and its analysis. */
public class PracticeTest extends CourseHarness {

    @Test
    public void aLessonsPracticeIsAnsweredHandedInAndReported() {
        loginAs(2);
        paid(6);
        CourseDetailActivity detail = courseDetail("行测系统提升班", "立即学习");
        tap(detail, "课程目录");
        settle(detail);
        tap(detail, "练习");
        CourseXiTiLianXiActivity practice = next(detail, CourseXiTiLianXiActivity.class);
        waitForText(practice, "1/3");
        pagesLoaded(root(practice));
        scrollAndTap(practice, "32");
        // Each answer is stored when it is tapped: one question_answers row after the first, two
        // after the second, and none for the third, which is left blank.
        waitFor("the first answer", () -> server.store.all("question_answers").size() == 1);
        tap(practice, "下一题");
        settle(practice);
        scrollAndTap(practice, "5");
        waitFor("the second answer", () -> server.store.all("question_answers").size() == 2);
        tap(practice, "交卷");
        tap(shownDialog().getWindow().getDecorView(), "确认交卷");
        waitFor("handed in", practice::isFinishing);
        // Confirming in the dialog closes the practice, and user 2's zy_logs row then has done set
        // to 1.
        assertEquals(1, Store.i(server.store.first("zy_logs", o -> Store.i(o, "member_id") == 2), "done"));

        CourseLianxiBaoGaoActivity report = next(practice, CourseLianxiBaoGaoActivity.class);
        waitForText(report, "道 / 3道");
        // 得分 5，对 1 题，错 2 题（未答的算错）
        assertTrue(texts(root(report), false).containsAll(Arrays.asList("练习报告", "1.1 数字推理（试听）", "5", "1", "2")));
        tap(report, "全部解析");
        CourseLianXiListJieXiActivity analysis = next(report, CourseLianXiListJieXiActivity.class);
        // The analysis opens on the first of the three questions, and its pages must show both a
        // right and a wrong mark along with the explanation.
        waitForText(analysis, "1/3");
        pagesLoaded(root(analysis));
        assertTrue(texts(root(analysis), false).containsAll(Arrays.asList("回答正确", "回答错误", "公比为2的等比数列。")));
    }
}
