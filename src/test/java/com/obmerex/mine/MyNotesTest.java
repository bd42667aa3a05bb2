/*
 * Likes and comments on a post of user 1 from the post's page, then checks that the list behind it
 * updates its counts. The post is then deleted from the list after a confirmation. count reads the
 * first row of the list, which holds the only post shown.
 */
package com.obmerex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.activity.mine.MyNotesActivity;
import com.obmerex.activity.note.NoteDetailActivity;

import org.junit.Test;

/** My posts: likes and comments made on a post's page show in the list; a post deleted after confirming. */
public class MyNotesTest extends MinePages {

    private static String count(MyNotesActivity notes, int id) {
        View row = ((RecyclerView) notes.findViewById(R.id.rv_notes)).getChildAt(0);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void likesAndCommentsShowInTheListAndAPostIsDeletedAfterConfirming() {
        MyNotesActivity notes = openFromMineTab("我的贴子", MyNotesActivity.class);
        waitForText(notes, "申论大作文心得");
        assertEquals("0", count(notes, R.id.tv_praise_count));

        tap(notes, "申论大作文心得");
        NoteDetailActivity post = next(notes, NoteDetailActivity.class);
        waitForText(post, "先列提纲再动笔。");
        post.findViewById(R.id.ll_praise).performClick();
        waitFor("the like", () -> server.store.all("topic_zans").size() == 1);
        // The comment box is typed into only after the content is tapped.
        post.findViewById(R.id.tv_content).performClick();
        type(post.findViewById(R.id.et_content2), "写得好");
        settle(post);
        tap(post, "发送");
        // The comment must be stored on topic 2, the post opened here.
        waitFor("the comment", () -> server.store.where("topic_comments", c -> c.get("topic_id").getAsInt() == 2).size() == 1);

        // The list screen stays open behind the post and must show both counts at 1 without being
        // reopened.
        waitFor("the counts in my posts", () -> "1".equals(count(notes, R.id.tv_praise_count))
                && "1".equals(count(notes, R.id.tv_comment_count)));

        ((RecyclerView) notes.findViewById(R.id.rv_notes)).getChildAt(0).performLongClick();
        // Running the main looper lets the long press show its dialog.
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = shownDialog().getWindow().getDecorView();
        assertTrue(texts(confirm).contains("是否确定删除"));
        tap(confirm, "确定");
        waitFor("the delete", () -> texts(root(notes)).contains("暂无数据"));
        // No post of user 1 remains in the store.
        assertTrue(server.store.where("topics", t -> t.get("member_id").getAsInt() == 1).isEmpty());
    }
}
