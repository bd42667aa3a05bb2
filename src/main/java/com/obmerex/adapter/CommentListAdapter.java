/*
 * Renders a comment thread in which each row shows the commenter's avatar, nickname, text and
 * time. Comments arrive through setData, which swaps the list and redraws all rows; before that
 * the list is null and the count is zero. Avatars are loaded asynchronously by Glide using the
 * adapter's context.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.mode.NewsDetailCommentListResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> {
    private List<NewsDetailCommentListResponse.DataBean> mDatas;
    private final Context context;

    public CommentListAdapter(Context context){
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewsDetailCommentListResponse.DataBean dataBean = mDatas.get(position);
        // 昵称：nickname
        holder.tv_name.setText(dataBean.nickname);
        // 评论类容：content
        holder.tv_content.setText(dataBean.content);
        // 评论时间：add_time
        holder.tv_time.setText(dataBean.add_time);
        // The default header image is shown while the avatar loads and again if the load fails;
        // Glide replaces any earlier request on the same ImageView, so a recycled row does not
        // receive a previous user's picture.
        Glide.with(context).load(dataBean.avatar)
                .apply(new RequestOptions().error(R.mipmap.ic_default_header).placeholder(R.mipmap.ic_default_header))
                .into(holder.iv_headimg);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView iv_headimg;
        public TextView tv_name;
        public TextView tv_content;
        public TextView tv_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The avatar view's id in the layout is headimg, not iv_headimg.
            iv_headimg = itemView.findViewById(R.id.headimg);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
    /**
     * Stores the given list as is and rebinds every row; null clears the list.
     */
    public void setData(List<NewsDetailCommentListResponse.DataBean> data){
        mDatas = data;
        notifyDataSetChanged();
    }
}
