/*
 * Drives the question tab's practice flows screen by screen through the QuestionHarness helpers,
 * then checks the texts shown and the rows kept in the test server's store. Most tests start from
 * questionTab() and the first category's three-question practice, whose right answers, as the
 * checks below show, are A, then A and C together, then B. practised() answers and hands in one
 * set and returns its report. Assertions read fixed slices of the on-screen text list, so they
 * depend on the order the views are laid out.
 */
package com.obmerex.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.obmerex.MainActivity;
import com.obmerex.R;
import com.obmerex.WebViewActivity;
import com.obmerex.activity.question.CollectQuestionActivity;
import com.obmerex.activity.question.CollectQuestionHomeActivity;
import com.obmerex.activity.question.CuoTiBenFuxiActivity;
import com.obmerex.activity.question.CuoTiBenLianXiActivity;
import com.obmerex.activity.question.CuoTibenActivity;
import com.obmerex.activity.question.CuotiBenJieXiDetailActivity;
import com.obmerex.activity.question.LianXiJieXiDetailActivity;
import com.obmerex.activity.question.LianXiListJieXiActivity;
import com.obmerex.activity.question.LianxiBaoGaoActivity;
import com.obmerex.activity.question.LianxiDaTiKaActivity;
import com.obmerex.activity.question.ZuoLianXiActivity;
import com.obmerex.activity.question.ZuoTiJiLuListActivity;
import com.obmerex.activity.question.ZuoTiJiluActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** Practice sets from the question tab: the report, its analysis, records, wrong answers, the collection. */
public class PracticeTest extends QuestionHarness {

    /**
     * Only this test asks for an 800dp-tall screen, and the check below expects all twelve menu
     * and ad texts to be found at once.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void theTabShowsItsMenuAndAdsAndOpensAnAd() {
        MainActivity main = questionTab();
        List<String> shown = texts(root(main));
        assertTrue(shown.containsAll(List.of("练习分类", "历年真题", "全民模考", "做题记录", "错题本", "我的收藏",
                "2027国考备考指南", "备考资讯", "言语理解专项练习", "专项练习", "2025年国考行测真题", "行测高分技巧课")));
        tap(main, "2027国考备考指南");
        WebViewActivity web = next(main, WebViewActivity.class);
        // The URL is read from the Robolectric shadow of the wb web view, which records the last
        // URL passed to it.
        assertEquals("http://www.school.example/guide.html", shadowOf((WebView) web.findViewById(R.id.wb)).getLastLoadedUrl());
    }

    @Test
    public void aPracticeSetHandedInShowsItsReport() {
        ZuoLianXiActivity practice = practice(questionTab());
        answer(practice, "A");
        // After the first answer the practice shows question 2: this slice is its type label, then
        // option A's letter and text.
        assertEquals(List.of("多选题", "A", "他的写作水平明显提高了。"), texts(root(practice)).subList(2, 5));
        // Tapping C and then A leaves both chosen, and the store keeps them as "A,C": option
        // order, not tap order.
        answer(practice, "C", "A");
        answer(practice, "A");
        handIn(practice);
        LianxiBaoGaoActivity report = next(practice, LianxiBaoGaoActivity.class);
        waitForText(report, "言语理解与表达");
        List<String> shown = texts(root(report));
        // The pattern accepts any time under ten minutes, and the first argument puts the text
        // found into a failure message.
        assertTrue(shown.get(3), shown.get(3).matches("答题用时：00:0\\d:\\d\\d"));
        // 得分、答对、答错，再是答题卡
        assertEquals(List.of("67", "2", "1", "1", "2", "3"), shown.subList(4, 10));
        // is_submit 1 marks log 1, this practice's record, as handed in.
        JsonObject log = server.store.find("question_logs", 1);
        assertEquals(1, log.get("is_submit").getAsInt());
        assertEquals("A,C", server.store.first("question_answers", a -> a.get("timu_id").getAsInt() == 2).get("my_answer").getAsString());
    }

    @Test
    public void theAnalysisShowsTheRightAnswerAndTheUsers() {
        LianxiBaoGaoActivity report = practised(questionTab(), "A", "A,C", "A");
        // "3" matches the report's answer-card cell for question 3, the one answered wrong.
        tapRow(report, "3");
        LianXiJieXiDetailActivity one = next(report, LianXiJieXiDetailActivity.class);
        waitForText(one, "回答错误");
        assertEquals(List.of("B", "A"), texts(one.findViewById(R.id.ll_right_daan)));

        tap(report, "错题解析");
        LianXiListJieXiActivity wrong = next(report, LianXiListJieXiActivity.class);
        // Only question 3 was wrong, so the wrong-answer analysis counts 1/1.
        waitForText(wrong, "1/1");
        pagesLoaded(wrong);
        // Question 3 is a true/false question, and the right answer B is listed before the user's
        // A.
        assertEquals(List.of("判断题", "A", "正确", "B", "错误", "回答错误", "B", "A"), texts(root(wrong)).subList(1, 9));

        tap(report, "全部解析");
        LianXiListJieXiActivity all = next(report, LianXiListJieXiActivity.class);
        waitForText(all, "1/3");
        all.findViewById(R.id.iv_datika).performClick();
        LianxiDaTiKaActivity card = next(all, LianxiDaTiKaActivity.class);
        waitForText(card, "2");
        tapRow(card, "2");
        // Tapping cell 2 on the card returns a result that turns the full analysis to question 2,
        // checked below by its counter 2/3.
        returnResult(card, all);
        pagesLoaded(all);
        List<String> shown = texts(root(all));
        assertEquals(List.of("多选题", "回答正确", "2/3"), List.of(shown.get(1), shown.get(10), shown.get(12)));
    }

    @Test
    public void anUnfinishedPracticeIsResumedFromTheRecords() {
        MainActivity main = questionTab();
        ZuoLianXiActivity practice = practice(main);
        answer(practice, "A");
        answer(practice, "A");
        // Backing out without handing in finishes the screen but leaves its log open for the
        // records.
        practice.findViewById(R.id.ll_back).performClick();
        assertTrue(practice.isFinishing());

        tapRow(main, "做题记录");
        ZuoTiJiluActivity records = next(main, ZuoTiJiluActivity.class);
        // The records load asynchronously, so the test waits for all eight texts before slicing.
        waitFor("the records and their count", () -> texts(root(records)).size() == 8);
        // 未交的练习数在“练习”上；记录：名称、题数 3、答对 1
        assertEquals(List.of("练习", "1", "试卷", "言语理解与表达", "未交卷", "1", "3"), texts(root(records)).subList(0, 7));
        tap(records, "言语理解与表达");
        ZuoTiJiLuListActivity resumed = next(records, ZuoTiJiLuListActivity.class);
        waitForText(resumed, "1/3");
        pagesLoaded(resumed);
        assertEquals(List.of("A"), marked(resumed));
        // Without options this only turns to question 2, where the stored A is still marked.
        answer(resumed);
        assertEquals(List.of("A"), marked(resumed));
        // C joins the stored A and makes question 2 right, and B makes question 3 right, so the
        // report shows 100, 3 right and 0 wrong.
        answer(resumed, "C");
        answer(resumed, "B");
        handIn(resumed);
        LianxiBaoGaoActivity report = next(resumed, LianxiBaoGaoActivity.class);
        waitForText(report, "言语理解与表达");
        assertEquals(List.of("100", "3", "0"), texts(root(report)).subList(4, 7));
    }

    @Test
    public void theWrongAnswerBookGathersWrongAnswersByCategory() {
        MainActivity main = questionTab();
        // Question 1 is answered B (wrong) in both practices and question 3 is wrong only in the
        // first, so the book holds two questions.
        practised(main, "B", "A,C", "A");
        practised(main, "B", "A,C", "B");
        tapRow(main, "错题本");
        CuoTibenActivity book = next(main, CuoTibenActivity.class);
        waitForText(book, "言语理解与表达");
        // 答错过的题：第 1、3 题
        assertEquals(List.of("言语理解与表达", "2", "复习", "练习"), texts(root(book)).subList(1, 5));
        tap(book, "复习");
        CuoTiBenFuxiActivity wrongs = next(book, CuoTiBenFuxiActivity.class);
        waitForText(wrongs, "做错1次");
        List<String> shown = texts(root(wrongs));
        assertEquals(List.of("做错2次", "“不刊之论”指不值得刊登的言论。"), shown.subList(3, 5));
        tap(wrongs, "做错2次");
        CuotiBenJieXiDetailActivity one = next(wrongs, CuotiBenJieXiDetailActivity.class);
        waitForText(one, "单选题");
        pagesLoaded(one);
        // The detail shows the verdict, the right answer A and the user's B.
        assertEquals(List.of("回答错误", "A", "B"), texts(root(one)).subList(10, 13));
    }

    @Test
    public void wrongQuestionsArePractisedAgain() {
        MainActivity main = questionTab();
        practised(main, "B", "A", "B");
        tapRow(main, "错题本");
        CuoTibenActivity book = next(main, CuoTibenActivity.class);
        waitForText(book, "言语理解与表达");
        tap(book, "练习");
        CuoTiBenLianXiActivity again = next(book, CuoTiBenLianXiActivity.class);
        waitForText(again, "多选题");
        pagesLoaded(again);
        // 第 2 题（多选）最近答错，排在前面；翻到第 1 题（单选）再选
        answer(again);
        tapRow(again, "C");
        // 选的 C 与正确的 A 一并标出
        assertEquals(List.of("A", "C"), marked(again));
        tap(again, "查看解析");
        // shownPage limits reading to the page on screen. Its letters are A and B, not the C just
        // tapped, and they are followed by the explanation.
        assertEquals(List.of("回答错误", "A", "B", "“刷新认识”为固定搭配。"), texts(shownPage(again), false).subList(9, 13));
    }

    @Test
    public void questionsCollectedWhileAnsweringAreBrowsedInTheCollection() {
        MainActivity main = questionTab();
        ZuoLianXiActivity practice = practice(main);
        practice.findViewById(R.id.iv_iscollect).performClick();
        waitFor("the star", () -> starred(practice, R.id.iv_iscollect));
        answer(practice, "A");
        practice.findViewById(R.id.iv_iscollect).performClick();
        waitFor("the star", () -> starred(practice, R.id.iv_iscollect));
        practice.findViewById(R.id.iv_iscollect).performClick();
        waitFor("the star gone", () -> !starred(practice, R.id.iv_iscollect));
        // Question 1 was starred and question 2 was starred and then unstarred, which leaves one
        // collect row.
        assertEquals(1, server.store.all("question_collects").size());
        practice.findViewById(R.id.ll_back).performClick();

        tapRow(main, "我的收藏");
        CollectQuestionHomeActivity home = next(main, CollectQuestionHomeActivity.class);
        waitForText(home, "言语理解与表达");
        assertEquals(List.of("言语理解与表达", "1", "查看"), texts(root(home)).subList(1, 4));
        tap(home, "查看");
        CollectQuestionActivity collected = next(home, CollectQuestionActivity.class);
        waitForText(collected, "做错0次");
        // 只有第 1 题（第 2 题已取消收藏）
        List<String> shown = texts(root(collected));
        // Three texts make one item, so only question 1 is still collected.
        assertEquals(3, shown.size());
        assertTrue(shown.get(1).startsWith("依次填入横线处的词语"));
        tap(collected, "做错0次");
        CuotiBenJieXiDetailActivity one = next(collected, CuotiBenJieXiDetailActivity.class);
        waitForText(one, "单选题");
        pagesLoaded(one);
        // The detail screen's own star, iv_rightimg, shows the question as collected.
        assertTrue(starred(one, R.id.iv_rightimg));
    }
}
