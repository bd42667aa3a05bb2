/*
 * Checks the rules behind answering: how partial, missing and typed answers are judged and
 * counted, and how stored answers come back on resumed papers and on the answer card. It also
 * checks that answers are refused once a log is handed in elsewhere, and how the mock exam screen
 * treats its start time. Screens are reached through QuestionHarness, and the checks read the
 * store's question_answers rows or the latest toast. resumedPaper() and answeredOnCard() build and
 * read the 2025 past paper's records, while handedInMeanwhile() changes the store directly, so the
 * open screen is not told.
 */
package com.obmerex.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;


import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obmerex.MainActivity;
import com.obmerex.R;
import com.obmerex.activity.question.LianxiBaoGaoActivity;
import com.obmerex.activity.question.MyDaTiKaActivity;
import com.obmerex.activity.question.MyMaoKaoYuyueActivity;
import com.obmerex.activity.question.ZhenTiKaoshiActivity;
import com.obmerex.activity.question.ZuoLianXiActivity;
import com.obmerex.activity.question.ZuoTiJiLuListActivity;
import com.obmerex.activity.question.ZuoTiJiluActivity;
import com.obmerex.activity.question.ZuotiJiluShiJuanActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The rules the question jobs rest on: how answers are judged and counted, and refused steps. */
public class QuestionRulesTest extends QuestionHarness {

    /**
     * Tests below expect null here for a question that was never answered.
     */
    private JsonObject answerTo(int question) {
        return server.store.first("question_answers", a -> a.get("timu_id").getAsInt() == question);
    }

    @Test
    public void aWrongOrPartAnswerAndAnUnansweredQuestionCountWrong() {
        ZuoLianXiActivity practice = practice(questionTab());
        answer(practice, "B");
        // 多选：A、C 再取消 A，交的是 "C"，只对一半也算错
        answer(practice, "A", "C", "A");
        handIn(practice);
        LianxiBaoGaoActivity report = next(practice, LianxiBaoGaoActivity.class);
        waitForText(report, "言语理解与表达");
        // Zero right and three wrong give a score of 0: question 1's B is wrong, question 2's C is
        // only half of A and C, and question 3 is unanswered.
        assertEquals(List.of("0", "0", "3"), texts(root(report)).subList(4, 7));
        assertEquals("C", answerTo(2).get("my_answer").getAsString());
        assertEquals(0, answerTo(2).get("right_false").getAsInt());
        // The unanswered question counts as wrong yet has no stored row.
        assertNull(answerTo(3));
    }

    @Test
    public void aTypedAnswerIsAskedForThenKeptUnjudged() {
        // Row 1 of the category list opens 数量关系. Its third question takes a typed answer, and the
        // two bare answer() calls turn to it.
        ZuoLianXiActivity practice = practice(questionTab(), 1);
        answer(practice);
        answer(practice);
        tap(practice, "提交");
        // Submitting empty text only shows a toast, and no row is stored for question 6.
        assertEquals("请输入你的答案", ShadowToast.getTextOfLatestToast());
        assertNull(answerTo(6));
        type(shownPage(practice).findViewById(R.id.et_daan), "设工作总量为1");
        tap(practice, "提交");
        waitFor("the answer taken", () -> "答案已提交，请对照解析自评".equals(ShadowToast.getTextOfLatestToast()));
        // The typed answer is stored with right_false 2, unlike the 0 stored for a wrong choice.
        assertEquals(2, answerTo(6).get("right_false").getAsInt());
        handIn(practice);
        LianxiBaoGaoActivity report = next(practice, LianxiBaoGaoActivity.class);
        waitForText(report, "数量关系");
        // 简答题不计对错：两道未答的选择题算错
        assertEquals(List.of("0", "0", "2"), texts(root(report)).subList(4, 7));
    }

    /**
     * The 2025 paper answered in turn (each answer's options comma-joined, "" skips a question),
     * left, and resumed from the records.
     */
    private static ZuotiJiluShiJuanActivity resumedPaper(String... answers) {
        MainActivity main = questionTab();
        ZhenTiKaoshiActivity exam = pastPaper(main, "2025年", "2025年国家公务员考试行测真题", "1/6");
        for (String answer : answers) {
            // An empty string passes no options, so answer() only turns the page.
            answer(exam, answer.isEmpty() ? new String[0] : answer.split(","));
        }
        // Leaving without handing in keeps the paper open, so it is listed in the records.
        exam.findViewById(R.id.ll_back).performClick();

        tapRow(main, "做题记录");
        ZuoTiJiluActivity records = next(main, ZuoTiJiluActivity.class);
        // 试卷 switches the records to papers, and waitForShown waits for the title on the screen
        // itself, not on a page beside it.
        tap(records, "试卷");
        settle(records);
        waitForShown(records, "2025年国家公务员考试行测真题");
        tap(records, "2025年国家公务员考试行测真题");
        ZuotiJiluShiJuanActivity resumed = next(records, ZuotiJiluShiJuanActivity.class);
        waitForText(resumed, "1/6");
        pagesLoaded(resumed);
        return resumed;
    }

    @Test
    public void aPaperResumedKeepsItsMultipleChoiceAnswer() {
        ZuotiJiluShiJuanActivity resumed = resumedPaper("A", "C,A");
        answer(resumed);
        // Resumed on question 2, both stored choices, C and A, are marked.
        assertEquals(List.of("A", "C"), marked(resumed));
        tapRow(resumed, "A");
        // Tapping A takes it back, so the stored answer becomes "C".
        waitFor("the answer changed", () -> "C".equals(answerTo(2).get("my_answer").getAsString()));
    }

    /** Another device hands in every open paper and practice meanwhile. */
    private void handedInMeanwhile() {
        // Setting is_submit straight in the store leaves any open screen treating its paper or
        // practice as still open.
        server.store.all("question_logs").forEach(log -> log.addProperty("is_submit", 1));
    }

    private static void refusedAndSaid() {
        waitFor("the refusal shown", () -> "已交卷，不能再作答".equals(ShadowToast.getTextOfLatestToast()));
        // Resetting the toasts stops the next check from passing on this one.
        ShadowToast.reset();
    }

    @Test
    public void anAnswerToAPaperOrPracticeHandedInMeanwhileIsRefusedAndSaid() {
        // The refusal is checked on three screens in turn: a resumed paper, a freshly opened paper
        // and a resumed practice.
        ZuotiJiluShiJuanActivity resumed = resumedPaper("A");
        handedInMeanwhile();
        tapRow(resumed, "B");
        refusedAndSaid();

        MainActivity main = questionTab();
        ZhenTiKaoshiActivity exam = pastPaper(main, "2025年", "2025年国家公务员考试行测真题", "1/6");
        handedInMeanwhile();
        tapRow(exam, "A");
        refusedAndSaid();

        ZuoLianXiActivity practice = practice(main);
        answer(practice, "A");
        practice.findViewById(R.id.ll_back).performClick();
        tapRow(main, "做题记录");
        ZuoTiJiluActivity records = next(main, ZuoTiJiluActivity.class);
        waitForShown(records, "言语理解与表达");
        tap(records, "言语理解与表达");
        ZuoTiJiLuListActivity practised = next(records, ZuoTiJiLuListActivity.class);
        waitForText(practised, "1/3");
        pagesLoaded(practised);
        handedInMeanwhile();
        tapRow(practised, "B");
        refusedAndSaid();
    }

    /** The question numbers that the screen's answer card marks as answered. */
    private static List<String> answeredOnCard(Activity paper) {
        paper.findViewById(R.id.iv_datika).performClick();
        MyDaTiKaActivity card = next(paper, MyDaTiKaActivity.class);
        waitForText(card, "6");
        List<String> answered = new ArrayList<>();
        GridView grid = card.findViewById(R.id.gridView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView cell = grid.getChildAt(i).findViewById(R.id.tv_ti_hao);
            // A white number marks an answered question on the card.
            if (cell.getCurrentTextColor() == Color.WHITE) {
                answered.add(cell.getText().toString());
            }
        }
        return answered;
    }

    @Test
    public void theAnswerCardOfAResumedPaperMarksTheAnswersStoredBeyondItsBuiltPages() {
        // Only questions 1 and 5 were answered, and questions 2 to 4 were skipped.
        assertEquals(List.of("1", "5"), answeredOnCard(resumedPaper("A", "", "", "", "B")));
    }

    @Test
    public void aMultipleChoiceWithItsOnlyOptionTakenBackIsUnansweredOnTheCard() {
        ZhenTiKaoshiActivity exam = pastPaper(questionTab(), "2025年", "2025年国家公务员考试行测真题", "1/6");
        answer(exam, "A");
        // Tapping C twice chooses the only option and then takes it back, so question 2 counts as
        // unanswered.
        answer(exam, "C", "C");
        assertEquals(List.of("1"), answeredOnCard(exam));
    }

    @Test
    public void aMockExamCountdownStopsAtTheStart() {
        MainActivity main = questionTab();
        // Set after the tab opens but before the mock screen does: the first mock starts four
        // seconds from now.
        mockStartsIn(Duration.ofSeconds(4));
        tapRow(main, "全民模考");
        MyMaoKaoYuyueActivity mock = next(main, MyMaoKaoYuyueActivity.class);
        TextView button = mock.findViewById(R.id.tv_yuyue);
        waitForText(mock, "全民模考（第一期）");
        assertEquals(View.VISIBLE, mock.findViewById(R.id.ll_countdown).getVisibility());
        waitFor("the start", () -> "进行中".equals(button.getText().toString()));
        long later = System.currentTimeMillis() + 2500;
        // A further 2500 ms of real time pass, so the checks below would catch a countdown still
        // running past the start.
        waitFor("two more ticks", () -> System.currentTimeMillis() > later);
        assertEquals("进行中", button.getText().toString());
        assertEquals(View.GONE, mock.findViewById(R.id.ll_countdown).getVisibility());
    }

    @Test
    public void aMockExamUnderWayIsClosedToTheUnbooked() {
        // Set before the tab opens: the mock started ten minutes ago.
        mockStartsIn(Duration.ofMinutes(-10));
        MainActivity main = questionTab();
        tapRow(main, "全民模考");
        MyMaoKaoYuyueActivity mock = next(main, MyMaoKaoYuyueActivity.class);
        waitForText(mock, "考试进行中");
        tap(mock, "进行中");
        // This user has not taken part, so tapping 进行中 only shows a toast and starts no screen.
        assertEquals("你还未参与", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mock).getNextStartedActivity());
    }
}
