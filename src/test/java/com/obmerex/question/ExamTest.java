/*
 * Drives the question tab's papers from list to analysis. It covers past papers by kind and year
 * with the shenlun materials, a past paper answered and handed in, and a mock exam booked before
 * its start and analysed after its end. mockStartsIn moves the mock's start, so one test sees the
 * exam both to come and over. The report, analysis and answer card are checked by the position of
 * their texts.
 */
package com.obmerex.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obmerex.MainActivity;
import com.obmerex.R;
import com.obmerex.activity.question.DaTiKaActivity;
import com.obmerex.activity.question.MyMaoKaoYuyueActivity;
import com.obmerex.activity.question.MyMokaoListActivity;
import com.obmerex.activity.question.ShenLunListActivity;
import com.obmerex.activity.question.ZhenTiBaoGaoActivity;
import com.obmerex.activity.question.ZhenTiJieXiDetailActivity;
import com.obmerex.activity.question.ZhenTiKaoshiActivity;
import com.obmerex.activity.question.ZhenTiKaoshiJieXiActivity;
import com.obmerex.activity.question.ZhentiListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Papers from the question tab: past papers, mock exams, their reports and analyses. */
public class ExamTest extends QuestionHarness {

    @Test
    public void pastPapersAreListedByKindAndYearWithTheShenlunMaterials() {
        MainActivity main = questionTab();
        tapRow(main, "历年真题");
        ZhentiListActivity papers = next(main, ZhentiListActivity.class);
        waitForText(papers, "2024年");
        // Tapping a year opens its row, putting its paper between it and the next year.
        tapRow(papers, "2025年");
        assertEquals(List.of("2025年", "2025年国家公务员考试行测真题", "2024年"), texts(root(papers)).subList(3, 6));
        tap(papers, "申论");
        settle(papers);
        // The shenlun list reloads, so the year row is awaited again before it is opened.
        waitForShown(papers, "2025年");
        tapRow(papers, "2025年");
        tap(papers, "2025年国家公务员考试申论真题");
        ShenLunListActivity shenlun = next(papers, ShenLunListActivity.class);
        waitForText(shenlun, "资料1");
        // The question tab holds the writing requirement, and the next tab an essay loaded as
        // HTML.
        tap(shenlun, "问题");
        settle(shenlun);
        assertTrue(texts(root(shenlun)).contains("全面、准确、有条理，不超过200字。"));
        tap(shenlun, "列文");
        settle(shenlun);
        assertTrue(loadedHtml(shenlun).contains("共建共治共享，绘就社区治理新图景"));
        // 回到材料页，翻到第二份材料
        tap(shenlun, "材料");
        settle(shenlun);
        ((ViewPager) shenlun.findViewById(R.id.vp_cailiao)).setCurrentItem(1);
        settle(shenlun);
        assertTrue(texts(root(shenlun)).contains("资料2"));
    }

    @Test
    public void aPaperHandedInShowsItsReportAndAnalysis() {
        MainActivity main = questionTab();
        ZhenTiKaoshiActivity exam = pastPaper(main, "2024年", "2024年国家公务员考试行测真题", "1/3");
        answer(exam, "B");
        answer(exam, "A");
        answer(exam, "A");
        handIn(exam);
        ZhenTiBaoGaoActivity report = next(exam, ZhenTiBaoGaoActivity.class);
        waitForText(report, "2024年国家公务员考试行测真题");
        // These are six texts of the report, from the fifth on, fixed by these answers.
        assertEquals(List.of("67", "2", "1", "1", "2", "3"), texts(root(report)).subList(4, 10));
        // Handing in marks the exam log as submitted.
        assertEquals(1, server.store.first("question_logs", log -> log.get("type").getAsString().equals("exam")).get("is_submit").getAsInt());
        // Tapping question 2 in the report opens its analysis alone: marked wrong, with C as the
        // right answer and A as the one given.
        tapRow(report, "2");
        ZhenTiJieXiDetailActivity one = next(report, ZhenTiJieXiDetailActivity.class);
        waitForText(one, "单选题");
        pagesLoaded(one);
        assertEquals(List.of("回答错误", "C", "A", "公比为2的等比数列。"), texts(root(one)).subList(10, 14));
        tap(report, "全部解析");
        ZhenTiKaoshiJieXiActivity all = next(report, ZhenTiKaoshiJieXiActivity.class);
        waitForText(all, "1/3");
        all.findViewById(R.id.iv_datika).performClick();
        DaTiKaActivity card = next(all, DaTiKaActivity.class);
        waitForText(card, "3");
        tapRow(card, "3");
        // The card's result is passed back to the analysis, which then turns to question 3: marked
        // right, with A both answered and correct.
        returnResult(card, all);
        pagesLoaded(all);
        assertEquals(List.of("无法判断", "回答正确", "A", "A", "上一题", "3/3"), texts(root(all)).subList(7, 13));
    }

    @Test
    public void aMockExamIsBookedEnteredAndAnalysedAfterItEnds() {
        // The mock starts a day from now, so it can be booked but is not yet over.
        mockStartsIn(Duration.ofDays(1));
        MainActivity main = questionTab();
        tapRow(main, "全民模考");
        MyMaoKaoYuyueActivity mock = next(main, MyMaoKaoYuyueActivity.class);
        waitForText(mock, "全民模考（第一期）");
        TextView seconds = mock.findViewById(R.id.tv_second);
        String second = seconds.getText().toString();
        // The seconds text must change once, showing that the countdown runs.
        waitFor("the countdown", () -> !seconds.getText().toString().equals(second));
        // 倒计时走动后仍是“预约考试”
        tap(mock, "预约考试");
        waitFor("the booking", () -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        // User 1's booking row points at paper 4, the mock.
        assertEquals(4, server.store.first("mk_bms", bm -> bm.get("member_id").getAsInt() == 1).get("sj_id").getAsInt());
        tap(mock, "等待考试");
        ZhenTiKaoshiActivity exam = next(mock, ZhenTiKaoshiActivity.class);
        waitForText(exam, "1/4");
        pagesLoaded(exam);
        answer(exam, "A");
        handIn(exam);

        // Moving the start a day back makes the same mock over.
        mockStartsIn(Duration.ofDays(-1));
        tapRow(main, "全民模考");
        MyMaoKaoYuyueActivity ended = next(main, MyMaoKaoYuyueActivity.class);
        waitForText(ended, "已参与");
        assertTrue(texts(root(ended)).contains("考试已结束"));
        // One participant image is listed.
        assertEquals(1, ((RecyclerView) ended.findViewById(R.id.rv_headimg)).getAdapter().getItemCount());
        ended.findViewById(R.id.ll_jiexike).performClick();
        ZhenTiKaoshiJieXiActivity analysis = next(ended, ZhenTiKaoshiJieXiActivity.class);
        waitForText(analysis, "1/4");
        pagesLoaded(analysis);
        // The one answer given, A to question 1, is marked right.
        assertEquals("回答正确", texts(root(analysis)).get(10));
    }

    @Test
    public void myMockExamsListTheBookedOnes() {
        mockStartsIn(Duration.ofDays(1));
        MainActivity main = questionTab();
        tapRow(main, "全民模考");
        MyMaoKaoYuyueActivity mock = next(main, MyMaoKaoYuyueActivity.class);
        waitForText(mock, "全民模考（第一期）");
        tap(mock, "我的模考");
        // Before booking, the list is empty.
        MyMokaoListActivity none = next(mock, MyMokaoListActivity.class);
        waitForShown(none, "暂无模考");
        tap(mock, "预约考试");
        waitForText(mock, "等待考试");
        tap(mock, "我的模考");
        MyMokaoListActivity mine = next(mock, MyMokaoListActivity.class);
        waitForText(mine, "全民模考（第一期）");
        // The third text of the row is paper 4's stored start time.
        assertEquals(server.store.find("papers", 4).get("start_time").getAsString(), texts(root(mine)).get(2));
        tap(mine, "查看");
        // A booked mock that has not been handed in opens the exam itself; once it is handed in,
        // 查看 opens the report instead.
        ZhenTiKaoshiActivity exam = next(mine, ZhenTiKaoshiActivity.class);
        waitForText(exam, "1/4");
        handIn(exam);
        tap(mock, "我的模考");
        MyMokaoListActivity done = next(mock, MyMokaoListActivity.class);
        waitForText(done, "全民模考（第一期）");
        tap(done, "查看");
        ZhenTiBaoGaoActivity report = next(done, ZhenTiBaoGaoActivity.class);
        waitForText(report, "全民模考（第一期）");
        // 未答的题都算错
        assertEquals(List.of("0", "0", "4"), texts(root(report)).subList(4, 7));
    }
}
