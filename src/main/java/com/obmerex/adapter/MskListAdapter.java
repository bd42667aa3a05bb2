/*
 * Binds course rows from MskListResponse entries: live status, title, view count, lesson count,
 * price, star rating and cover image. Tapping a row opens one of three course-detail screens,
 * chosen by the entry's type. setData replaces the list and redraws every row.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.activity.course.CourseDetailActivity;
import com.obmerex.activity.course.CourseDetailMskActivity;
import com.obmerex.activity.course.CourseDetailYdyActivity;
import com.obmerex.mode.CourseHomeListResponse;
import com.obmerex.mode.MskListResponse;
import com.obmerex.widget.BeautyRatingBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 马克思
 */
public class MskListAdapter extends RecyclerView.Adapter<MskListAdapter.ViewHolder> {

    /**
     * 必须
     * 上下文
     */
    private final Context context;
    private List<MskListResponse.DataBean> mDatas;

    public MskListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bishi_second, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final MskListResponse.DataBean dataBean = mDatas.get(position);
        final String type = dataBean.type;//course ydy

        String bo_status = dataBean.bo_status;
        // A null or empty bo_status hides the label. Both branches set the visibility because a
        // recycled row may still be showing a previous row's status.
        if (TextUtils.isEmpty(bo_status)) {
            holder.tv_live_status.setVisibility(View.GONE);
        } else {
            holder.tv_live_status.setVisibility(View.VISIBLE);
            holder.tv_live_status.setText(bo_status);
        }
        holder.tv_title.setText(dataBean.title);
        // Appending "" turns the value into text before it reaches setText.
        holder.tv_man_count.setText(dataBean.view + "");
        holder.tv_curse_count.setText(dataBean.keshi + "");
        // A null or empty money shows "￥0"; otherwise the value is prefixed as is, so "99" shows
        // "￥99".
        if (TextUtils.isEmpty(dataBean.money)) {
            holder.tv_price.setText("￥0");
        } else {
            holder.tv_price.setText("￥" + dataBean.money);
        }
        holder.rb_score.setRating(dataBean.star);
        // ic_zhanweitu stands in while loading and on failure, and it also clears a recycled row's
        // old cover.
        Glide.with(context)
                .load(dataBean.photo)
                .apply(new RequestOptions().error(R.mipmap.ic_zhanweitu).placeholder(R.mipmap.ic_zhanweitu))
                .into(holder.iv_img);

        // Set again on each bind, so the handler acts on the dataBean bound at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only id and type are copied into a new CoursesBean. The ydy and the plain detail
                // screens receive it under the "courseBean" extra.
                CourseHomeListResponse.DataBean.CoursesBean courseBean = new CourseHomeListResponse.DataBean.CoursesBean();
                courseBean.id = dataBean.id;
                courseBean.type = dataBean.type;

                // The constant comes first in equals, so a null type falls through to
                // CourseDetailActivity like any type other than "ydy" and "ms".
                if ("ydy".equals(type)) {
                    Intent intent = new Intent(context, CourseDetailYdyActivity.class);
                    intent.putExtra("courseBean", courseBean);
                    context.startActivity(intent);
                } else if ("ms".equals(type)) {
                    // 面试课选择课型：详情页读本行的价格列表
                    Intent intent = new Intent(context, CourseDetailMskActivity.class);
                    // This branch sends the whole MskListResponse.DataBean, not the trimmed
                    // CoursesBean, under the same "courseBean" key. CourseDetailMskActivity must
                    // read it as that type.
                    intent.putExtra("courseBean", dataBean);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, CourseDetailActivity.class);
                    intent.putExtra("courseBean", courseBean);
                    context.startActivity(intent);
                }
            }
        });


    }

    /**
     * Only the reference is stored; notifyDataSetChanged rebinds all visible rows.
     */
    public void setData(List<MskListResponse.DataBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row views once per created holder; the live-status label is among them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_live_status;
        private RoundedImageView iv_img;
        private TextView tv_title;
        private TextView tv_price;
        private TextView tv_curse_count;
        private TextView tv_man_count;
        private BeautyRatingBar rb_score;

        public ViewHolder(View view) {
            super(view);
            iv_img = view.findViewById(R.id.iv_img);
            tv_title = view.findViewById(R.id.tv_title);
            tv_price = view.findViewById(R.id.tv_price);
            tv_curse_count = view.findViewById(R.id.tv_curse_count);
            tv_man_count = view.findViewById(R.id.tv_man_count);
            rb_score = view.findViewById(R.id.rb_score);
            tv_live_status = view.findViewById(R.id.tv_live_status);
        }
    }
}
