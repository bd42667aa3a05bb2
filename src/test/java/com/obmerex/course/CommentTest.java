/*
 * Opens the free course's comments as member 1 and checks the written comment list. It then writes
 * a comment and expects the course's comment count and score to follow.
 */
package com.obmerex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obmerex.R;
import com.obmerex.activity.comment.GoCommentActivity;
import com.obmerex.activity.comment.UserCommentListActivity;
import com.obmerex.activity.course.CourseDetailActivity;
import com.obmerex.widget.BeautyRatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import server.Store;

/** A course's comments: reading them, writing one, and what it changes on the course. */
public class CommentTest extends CourseHarness {

    @Test
    public void commentsReadThenOneWrittenAndTheCountAndScoreFollow() {
        loginAs(1);
        CourseDetailActivity detail = courseDetail("常识判断公开课", "1人已评论");
        assertTrue(texts(root(detail)).contains("5.0"));
        tap(detail, "1人已评论");
        UserCommentListActivity list = next(detail, UserCommentListActivity.class);
        waitForText(list, "讲得很清楚，考点全。");
        assertTrue(texts(root(list)).containsAll(java.util.Arrays.asList("用户点评", "(1)", "小红")));

        tap(detail, "去评价");
        GoCommentActivity write = next(detail, GoCommentActivity.class);
        tap(write, "提交");
        // An empty comment is refused before anything is stored.
        assertEquals("请输入您的评价", ShadowToast.getTextOfLatestToast());
        ((BeautyRatingBar) write.findViewById(R.id.rb_score)).setRating(4);
        type(write.findViewById(R.id.et_comment), "例题多，适合入门。");
        tap(write, "提交");
        // The write screen finishing is the sign that the comment was accepted.
        waitFor("the comment stored", write::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.store.first("course_comments", o -> Store.i(o, "member_id") == 1);
        assertEquals("4.0", Store.s(stored, "point"));
        // The detail screen updates after the write screen closes, moving the count from one
        // comment to two.
        waitForText(detail, "2人已评论");
        // The score is the mean of the two points: (5.0 + 4.0) / 2 = 4.5.
        assertTrue(texts(root(detail)).contains("4.5"));
    }
}
