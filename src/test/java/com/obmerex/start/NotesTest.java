/*
 * Robolectric tests of the notes tab, checked against the test server's store: notesPage opens
 * MainActivity, switches to 笔记, waits for the NoteCateListFragment topic pages and for a text in
 * the chosen page. Tests then open a post, like it, comment and reply, or publish a post. They
 * check the screens and the rows in topics, topic_zans and topic_comments. The send helper assumes
 * the comment input was opened first by tapping tv_content or a comment. Some tests switch members
 * mid-test with loginAs, so a comment and a reply come from different users.
 */
package com.obmerex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.obmerex.MainActivity;
import com.obmerex.R;
import com.obmerex.activity.login.LoginActivity;
import com.obmerex.activity.note.NoteDetailActivity;
import com.obmerex.activity.note.PublishNoteActivity;
import com.obmerex.fragment.NoteCateListFragment;
import com.obmerex.fragment.NotesHomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

/** The notes tab: posts by topic, a post with its likes, comments and replies, publishing. */
public class NotesTest extends StartHarness {
    /**
     * Set by notesPage; the tests use them only after calling it.
     */
    private MainActivity main;
    private NotesHomeFragment notes;

    /** Opens the notes tab and returns the list page of a topic tab, once it shows this text. */
    private View notesPage(int tab, String shown) {
        main = launch(MainActivity.class);
        tapAndScroll(root(main), "笔记");
        notes = pages(main.getSupportFragmentManager(), NotesHomeFragment.class).get(0);
        // Topic pages are added after the tab switch, so get(tab) waits until more than tab exist.
        waitFor("the topic pages", () -> pages(notes.getChildFragmentManager(), NoteCateListFragment.class).size() > tab);
        View page = pages(notes.getChildFragmentManager(), NoteCateListFragment.class).get(tab).getView();
        waitFor(shown, () -> texts(page, false).contains(shown));
        return page;
    }

    /**
     * Fills et_content2 and taps 发送; the input must already be open, and whether it sends a
     * comment or a reply depends on what was tapped before.
     */
    private static void send(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.et_content2)).setText(text);
        tap(screen, "发送");
    }

    @Test
    public void postsByTopic() {
        View all = notesPage(0, "数量关系怎么提速");
        // The 全部 page lists posts of every topic, with their badges, author and text.
        assertTrue(texts(all, false).containsAll(List.of("申论大作文心得", "置顶", "精华", "小红", "先列提纲再动笔。")));
        tapAndScroll(notes.getView(), "行测");
        View practice = pages(notes.getChildFragmentManager(), NoteCateListFragment.class).get(1).getView();
        waitFor("the topic's posts", () -> texts(practice).contains("数量关系怎么提速"));
        // Index 1 is the 行测 page, which must leave out the 申论 post.
        assertFalse(texts(practice, false).contains("申论大作文心得"));
    }

    @Test
    public void aLikedPostIsCountedAndTheListShowsIt() {
        loginAs(1);
        View all = notesPage(0, "数量关系怎么提速");
        tap(all, "数量关系怎么提速");
        NoteDetailActivity post = next(main, NoteDetailActivity.class);
        waitForText(post, "好方法");
        waitForText(post, "每天练二十道题，一个月后速度明显提高。");
        assertTrue(texts(root(post), false).containsAll(List.of("每天练二十道题，一个月后速度明显提高。", "小红", "小明")));
        click(post.findViewById(R.id.ll_praise));
        // The count starts at 0 and must read 1 after one like.
        waitFor("the like", () -> "1".equals(((TextView) post.findViewById(R.id.tv_praise_count)).getText().toString()));
        assertNotNull(server.store.first("topic_zans", o -> Store.i(o, "topic_id") == 1 && Store.i(o, "member_id") == 1));
        // The list page stays alive behind the post, so its first row, the liked post, must show
        // the new count of 1.
        View row = all.findViewById(R.id.rv_notes);
        assertEquals("1", ((TextView) ((RecyclerView) row).getChildAt(0)
                .findViewById(R.id.tv_praise_count)).getText().toString());
    }

    @Test
    public void aCommentAndAReplyAreStoredAndListed() {
        loginAs(1);
        tap(notesPage(0, "申论大作文心得"), "申论大作文心得");
        NoteDetailActivity post = next(main, NoteDetailActivity.class);
        waitForText(post, "先列提纲再动笔。");
        click(post.findViewById(R.id.ll_bottom).findViewById(R.id.tv_content));
        send(post, "写得好");
        waitFor("the comment", () -> texts(post.findViewById(R.id.rv_comment_list), false).contains("写得好"));
        // The post has no comments before, so the count goes from 0 to 1.
        assertEquals("1", ((TextView) post.findViewById(R.id.tv_comment_count)).getText().toString());

        // A second member replies; tapping the comment puts the input into reply mode, named after
        // the comment's author 小明.
        loginAs(2);
        tap(post, "写得好");
        assertEquals("回复小明", ((EditText) post.findViewById(R.id.et_content2)).getHint().toString());
        send(post, "谢谢");
        waitFor("the reply", () -> texts(post.findViewById(R.id.rv_comment_list), false).contains("谢谢"));
        assertTrue(texts(post.findViewById(R.id.rv_comment_list), false).containsAll(List.of("小红", "小明：")));
        JsonObject comment = server.store.first("topic_comments", o -> Store.s(o, "info").equals("写得好"));
        JsonObject reply = server.store.first("topic_comments", o -> Store.s(o, "info").equals("谢谢"));
        // The reply's root_id links it to the comment, and its hid is expected to be 1.
        assertEquals(Store.i(comment, "id"), Store.i(reply, "root_id"));
        assertEquals(1, Store.i(reply, "hid"));
    }

    @Test
    public void aPublishedPostIsListedUnderItsTopic() {
        loginAs(1);
        notesPage(0, "数量关系怎么提速");
        click(notes.getView().findViewById(R.id.iv_go_publish));
        PublishNoteActivity publish = next(main, PublishNoteActivity.class);
        waitForText(publish, "申论");
        // The topic choices on the publish screen leave out 全部, which only filters the list.
        assertFalse(texts(root(publish), false).contains("全部"));
        scrollToAndTap(root(publish), "申论");
        ((EditText) publish.findViewById(R.id.et_title)).setText("归纳概括题的答法");
        ((EditText) publish.findViewById(R.id.et_content)).setText("先找要点，再分类。");
        tap(publish, "发布");
        // The publish screen closes itself once the post has been sent.
        waitFor("the post to be sent", publish::isFinishing);
        JsonObject stored = server.store.first("topics", o -> Store.s(o, "title").equals("归纳概括题的答法"));
        // Choosing 申论 stores cat_id 2, and the post then shows on the third topic page, index 2.
        assertEquals(2, Store.i(stored, "cat_id"));
        View essays = pages(notes.getChildFragmentManager(), NoteCateListFragment.class).get(2).getView();
        waitFor("the new post under its topic", () -> texts(essays, false).contains("归纳概括题的答法"));
        settle(root(main));
        assertTrue(texts(essays).contains("归纳概括题的答法"));
        // After publishing, the notes pager is expected to sit on that same page, index 2.
        assertEquals(2, ((ViewPager) notes.getView().findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void emptyInputIsRefusedAndPostsNeedALogin() {
        // Logged out, both opening a post and the publish button lead to LoginActivity.
        View all = notesPage(0, "数量关系怎么提速");
        tap(all, "数量关系怎么提速");
        next(main, LoginActivity.class);
        click(notes.getView().findViewById(R.id.iv_go_publish));
        next(main, LoginActivity.class);

        loginAs(1);
        tap(all, "数量关系怎么提速");
        NoteDetailActivity post = next(main, NoteDetailActivity.class);
        waitForText(post, "好方法");
        click(post.findViewById(R.id.ll_bottom).findViewById(R.id.tv_content));
        // A comment of one space is refused like an empty one.
        send(post, " ");
        assertEquals("请输入您的评论", ShadowToast.getTextOfLatestToast());
        // Tapping the comment 好方法 switches the input to a reply, which has its own empty-input
        // toast.
        tap(post, "好方法");
        send(post, "");
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        // Only the one seeded comment remains after both refusals.
        assertEquals(1, server.store.all("topic_comments").size());

        click(notes.getView().findViewById(R.id.iv_go_publish));
        PublishNoteActivity publish = next(main, PublishNoteActivity.class);
        tap(publish, "发布");
        // Publishing checks the title before the content, so each toast needs the earlier field
        // filled.
        assertEquals("加个标题呦...", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.et_title)).setText("标题");
        tap(publish, "发布");
        assertEquals("请输入内容...", ShadowToast.getTextOfLatestToast());
        // Still the two seeded posts; neither refused publish was stored.
        assertEquals(2, server.store.all("topics").size());
    }
}
