/*
 * Shows a user's course comments, one row per comment, in item_usercommentlist. Each row has an
 * avatar loaded with Glide, the nickname, the comment text, the time and a star score. setData
 * replaces the list and redraws all rows; until it is called the list is empty.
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
import com.obmerex.mode.CommentCourseResponse;
import com.obmerex.widget.BeautyRatingBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class UserCommentListAdapter extends RecyclerView.Adapter<UserCommentListAdapter.ViewHolder> {

    private final Context context;
    private  List<CommentCourseResponse.DataBean.CommentsBean> data;


    public UserCommentListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_usercommentlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Reached only when data is non-null, since getItemCount returns 0 for a null list.
        final CommentCourseResponse.DataBean.CommentsBean commentsBean = data.get(position);

        // The default header image shows while the avatar loads and stays if the load fails.
        // Loading into the same ImageView replaces any earlier request, so a recycled row never
        // keeps the previous user's picture.
        Glide.with(context).load(commentsBean.avatar).apply(new RequestOptions().error(R.mipmap.ic_default_header).placeholder(R.mipmap.ic_default_header)).into(holder.headimg);

        holder.tvNickname.setText(commentsBean.nickname);
        holder.tvDes.setText(commentsBean.content);
        holder.tvTime.setText(commentsBean.add_time);
        // point arrives as a string and is parsed on every bind; for example "4.5" gives a rating
        // of 4.5. A null value or text that is not a number makes parseFloat throw, which stops
        // the bind.
        holder.rbScore.setRating(Float.parseFloat(commentsBean.point));

    }

    /**
     * Keeps the given list by reference and redraws every row; null empties the view.
     */
    public void setData(List<CommentCourseResponse.DataBean.CommentsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNickname, tvDes, tvTime;
        RoundedImageView headimg;
        BeautyRatingBar rbScore;

        public ViewHolder(View view) {
            super(view);

            headimg = (RoundedImageView) view.findViewById(R.id.headimg);
            rbScore = (BeautyRatingBar) view.findViewById(R.id.rb_score);
            tvNickname = (TextView) view.findViewById(R.id.tv_nickname);
            tvDes = (TextView) view.findViewById(R.id.tv_des);
            tvTime = (TextView) view.findViewById(R.id.tv_time);

        }
    }


}
