/*
 * Lists the comments under a note in a RecyclerView, showing each commenter's avatar, name, time
 * and text and the number of replies. setData replaces the list and refreshes it, and rows are
 * bound without any click handling.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.mode.NoteCommentListResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class NoteDetailCommentAdapter extends RecyclerView.Adapter<NoteDetailCommentAdapter.ViewHolder> {
    /**
     * Null until setData, and getItemCount then reports zero rows.
     */
    private List<NoteCommentListResponse.DataBean> mDatas;
    private final Context context;

    public NoteDetailCommentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note_comment_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NoteCommentListResponse.DataBean dataBean = mDatas.get(position);
        holder.tv_name.setText(dataBean.nickname);
        holder.tv_time.setText(dataBean.add_time);
        holder.tv_content.setText(dataBean.info);
        // The reply count is the size of comments, so each entry must carry a non-null list.
        // Concatenating with "" gives setText a String, so the int is not taken as a resource id.
        holder.tv_comment.setText(dataBean.comments.size() + "");
        // The default header image shows both while loading and when the avatar fails to load.
        Glide.with(context).load(dataBean.avatar).apply(new RequestOptions().error(R.mipmap.ic_default_header).placeholder(R.mipmap.ic_default_header)).into(holder.iv_headimg);
    }

    /**
     * Keeps the passed list itself and redraws every row.
     */
    public void setData(List<NoteCommentListResponse.DataBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView iv_headimg;
        private TextView tv_name, tv_time, tv_comment;
        public TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_headimg = itemView.findViewById(R.id.iv_headimg);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_comment = itemView.findViewById(R.id.tv_comment);

        }
    }
}
