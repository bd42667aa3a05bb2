/*
 * Binds live and replay course items to item_jinqi_live rows. The mode int given to the
 * constructor decides whether a row shows its price (mode 1) or a play icon (any other value). A
 * status label appears only when bo_status is non-empty. A tap builds a new CoursesBean carrying
 * the item's id and type, with index and liveOrLubo set to 1, and passes it as the "courseBean"
 * extra to CourseDetailActivity.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.activity.course.CourseDetailActivity;
import com.obmerex.mode.CourseHomeListResponse;
import com.obmerex.mode.LiveHuifangListResponse;
import com.obmerex.widget.BeautyRatingBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

//直播列表adapter
public class LiveHuiFangListAdapter extends RecyclerView.Adapter<LiveHuiFangListAdapter.ViewHolder> {
    private Context context;
    private List<LiveHuifangListResponse.DataBean> mDatas;
    /**
     * Mode 1 shows the price and hides the play icon; any other value does the reverse.
     */
    private int type;

    public LiveHuiFangListAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows until setData is called.
        return mDatas == null ? 0 : mDatas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiveHuiFangListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jinqi_live, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LiveHuifangListResponse.DataBean dataBean = mDatas.get(position);
        String bo_status = dataBean.bo_status;
        // A null or empty status hides the label. Both branches set visibility because rows are
        // recycled.
        if (TextUtils.isEmpty(bo_status)) {
            holder.tv_live_status.setVisibility(View.GONE);
        } else {
            holder.tv_live_status.setVisibility(View.VISIBLE);
            holder.tv_live_status.setText(bo_status);
        }
        holder.tv_title.setText(dataBean.title);
        // Concatenating with "" produces a String, so setText uses its text overload and not the
        // resource-id one.
        holder.tv_man_count.setText(dataBean.view + "");
        holder.tv_curse_count.setText(dataBean.add_time);
        // Example: a money value of "29.9" shows as "￥29.9", and a null or empty value shows as
        // "￥0".
        if (TextUtils.isEmpty(dataBean.money)) {
            holder.tv_price.setText("￥0");
        } else {
            holder.tv_price.setText("￥" + dataBean.money);
        }
        if (type == 1) {
            holder.iv_play.setVisibility(View.GONE);
            holder.tv_price.setVisibility(View.VISIBLE);
        } else {
            holder.iv_play.setVisibility(View.VISIBLE);
            holder.tv_price.setVisibility(View.GONE);
        }
        holder.rb_score.setRating(dataBean.star);
        // Shows ic_zhanweitu while loading and when the photo is missing or fails, and replaces
        // any earlier load on the recycled view.
        Glide.with(context).load(dataBean.photo).apply(new RequestOptions().error(R.mipmap.ic_zhanweitu).placeholder(R.mipmap.ic_zhanweitu)).into(holder.iv_img);
        //item的点击事件，跳转到详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh bean is built on each tap, carrying only id, type, index and liveOrLubo;
                // its other fields keep their defaults.
                CourseHomeListResponse.DataBean.CoursesBean bean = new CourseHomeListResponse.DataBean.CoursesBean();
                bean.id = dataBean.id;
                bean.type = dataBean.type;
                Intent intent = new Intent(context, CourseDetailActivity.class);
                intent.putExtra("courseBean", bean);
                // Both branches set index and liveOrLubo to 1, so the extra is the same in either
                // mode.
                if (type == 1) {
                    bean.index = 1;
                    bean.liveOrLubo = 1;
                } else {
                    bean.index = 1;
                    bean.liveOrLubo = 1;
                }
                // Reusing the "courseBean" key replaces the earlier extra, so the activity
                // receives the bean after index and liveOrLubo are set.
                intent.putExtra("courseBean", bean);
                context.startActivity(intent);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView iv_img;
        private TextView tv_title;
        private TextView tv_price;
        private TextView tv_curse_count;
        private TextView tv_man_count;
        private BeautyRatingBar rb_score;
        private TextView tv_live_status;
        private ImageView iv_play;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv_img = view.findViewById(R.id.iv_img);
            tv_title = view.findViewById(R.id.tv_title);
            tv_price = view.findViewById(R.id.tv_price);
            tv_curse_count = view.findViewById(R.id.tv_curse_count);
            tv_man_count = view.findViewById(R.id.tv_man_count);
            rb_score = view.findViewById(R.id.rb_score);
            tv_live_status = view.findViewById(R.id.tv_live_status);
            iv_play = view.findViewById(R.id.iv_play);
        }
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setData(List<LiveHuifangListResponse.DataBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }
}
