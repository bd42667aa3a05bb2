/*
 * Adds delete-on-long-press to the note feed rows. setData keeps its own reference to the list for
 * the post ids and then passes it to the parent. Each bound row gets a long-press handler that
 * reports that row's post id to the listener.
 */
package com.obmerex.adapter;

import android.app.Activity;
import android.view.View;

import com.obmerex.mode.NoteListResponse;

import java.util.List;

/**
 * The user's own posts: the note feed's rows, where a long press asks to delete the post.
 */
public class NoteListAdapter extends NoteCateListAdapter {

    private List<NoteListResponse.DataBean> mDatas;
    private DeleteNoteListener listener;

    public NoteListAdapter(Activity context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The id is read at bind time, so the handler reports the post this row showed when it was
        // bound. setData must have run before any row is bound.
        final int topic_id = mDatas.get(position).id;
        // 长按删除贴子
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.delete(topic_id);
                }
                // Returning true consumes the long press even with no listener, so no click
                // follows it.
                return true;
            }
        });
    }

    @Override
    public void setData(List<NoteListResponse.DataBean> mDatas) {
        this.mDatas = mDatas;
        super.setData(mDatas);
    }

    public void setListener(DeleteNoteListener listener) {
        this.listener = listener;
    }

    public interface DeleteNoteListener {
        void delete(int topic_id);
    }
}
