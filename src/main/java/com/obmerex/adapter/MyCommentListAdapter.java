/*
 * Lists a user's comments (我的回答). setData stores the list and redraws, and getItemCount is zero
 * while it is null. Each row shows the nickname, content, add_time and cate_name as text, and
 * loads the avatar with Glide, using ic_default_header as placeholder and error image.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.mode.NewsDetailCommentListResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 我的回答
 */
public class MyCommentListAdapter extends RecyclerView.Adapter<MyCommentListAdapter.ViewHolder> {

    /**
     * 必须
     * 上下文
     */
    private final Context context;
    private List<NewsDetailCommentListResponse.DataBean> mDatas;

    public MyCommentListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setData(List<NewsDetailCommentListResponse.DataBean> mDatas) {
        this.mDatas = mDatas;
        // Only the reference is stored; every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public MyCommentListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mycomment_list, parent, false);
        return new MyCommentListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Runs only for positions below getItemCount, so mDatas is non-null here.
        final NewsDetailCommentListResponse.DataBean dataBean = mDatas.get(position);

        holder.tv_name.setText(dataBean.nickname);
        holder.tv_content.setText(dataBean.content);
        holder.tv_time.setText(dataBean.add_time);
        holder.tv_cate_name.setText(dataBean.cate_name);

        // The placeholder clears a recycled row's old avatar until the new one loads.
        Glide.with(context)
                .load(dataBean.avatar)
                .apply(new RequestOptions().error(R.mipmap.ic_default_header).placeholder(R.mipmap.ic_default_header))
                .into(holder.iv_headimg);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_content;
        public TextView tv_time;
        private RoundedImageView iv_headimg;
        private TextView tv_cate_name;

        public ViewHolder(View view) {
            super(view);
            // The avatar view's layout id is headimg, not iv_headimg.
            iv_headimg = view.findViewById(R.id.headimg);
            tv_name = view.findViewById(R.id.tv_name);
            tv_content = view.findViewById(R.id.tv_content);
            tv_time = view.findViewById(R.id.tv_time);
            tv_cate_name = view.findViewById(R.id.tv_cate_name);
        }
    }
}
