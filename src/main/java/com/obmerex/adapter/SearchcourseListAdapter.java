/*
 * Shows course search results in two row layouts chosen by each item's type: items of type "ydy"
 * use a one-to-one row, and all others use a general course row. getItemViewType maps the type to
 * view type 1 or 2, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder tells the two apart by holder class. Both kinds of row open a course detail
 * screen with a CoursesBean carrying only the id and type. setData replaces the list and redraws
 * everything.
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
import com.obmerex.activity.course.CourseDetailYdyActivity;
import com.obmerex.mode.CourseHomeListResponse;
import com.obmerex.mode.MyCourseListResponse;
import com.obmerex.widget.BeautyRatingBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SearchcourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setData, which leaves the list with no rows.
     */
    private List<MyCourseListResponse.DataBean> mDatas;
    private final Context context;

    public SearchcourseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    /**
     * Only the exact string "ydy" gives 1; null or any other type, "ms" included, gives 2. The
     * result must match onCreateViewHolder, which inflates the ydy layout only for 1.
     */
    @Override
    public int getItemViewType(int position) {
        if ("ydy".equals(mDatas.get(position).type)) {
            return 1;
        } else {
            return 2;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 1 gets ViewHolder1 with the one-to-one layout, and every other value gets
        // ViewHolder with the course list layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homecourse_ydy_second, parent, false);
            holder = new ViewHolder1(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mycourse_list, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyCourseListResponse.DataBean dataBean = mDatas.get(position);
        // ViewHolder is created only for view type 2, so this branch handles every item whose type
        // is not "ydy".
        if (holder instanceof ViewHolder) {
            String bo_status = dataBean.bo_status;
            // A null or empty bo_status hides the live badge explicitly, so a recycled row does
            // not keep an old badge.
            if (TextUtils.isEmpty(bo_status)) {
                ((ViewHolder) holder).tv_live_status.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).tv_live_status.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tv_live_status.setText(bo_status);
            }

            ((ViewHolder) holder).tv_title.setText(dataBean.title);
            ((ViewHolder) holder).tv_man_count.setText(dataBean.view + "");
            ((ViewHolder) holder).tv_curse_count.setText("" + dataBean.keshi);
            // A missing money value shows as ￥0 instead of "￥null". The counts above are turned
            // into text by concatenation, because setText with a bare int is read as a string
            // resource id.
            if (TextUtils.isEmpty(dataBean.money)) {
                ((ViewHolder) holder).tv_price.setText("￥0");
            } else {
                ((ViewHolder) holder).tv_price.setText("￥" + dataBean.money);
            }
            ((ViewHolder) holder).rb_score.setRating(dataBean.star);

            // The placeholder shows both while loading and on error, so a recycled row does not
            // keep the previous course's image.
            Glide.with(context).load(dataBean.photo).apply(new RequestOptions().error(R.mipmap.ic_zhanweitu).placeholder(R.mipmap.ic_zhanweitu)).into(((ViewHolder) holder).iv_img);

            ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only id and type are copied into a new CoursesBean, and that is all the
                    // detail screen gets from this row. The general row always opens
                    // CourseDetailActivity, whatever the type.
                    CourseHomeListResponse.DataBean.CoursesBean courseBean = new CourseHomeListResponse.DataBean.CoursesBean();
                    courseBean.id = dataBean.id;
                    courseBean.type = dataBean.type;
                    Intent intent = new Intent(context, CourseDetailActivity.class);
                    intent.putExtra("courseBean", courseBean);
                    context.startActivity(intent);

                }
            });
        } else {
            //一对一
            ((ViewHolder1) holder).tv_title.setText(dataBean.title);
            ((ViewHolder1) holder).tv_label1.setText(dataBean.label);
            ((ViewHolder1) holder).tv_curse_count.setText("" + dataBean.keshi);
            ((ViewHolder1) holder).tv_price.setText("￥" + dataBean.money);
            ((ViewHolder1) holder).tv_shengyu_keshi.setVisibility(View.GONE);
            ((ViewHolder1) holder).tv_line.setVisibility(View.GONE);
            // The label, hours and money are bound as they come. The remaining-hours text and its
            // divider are hidden in this list, and the cover uses the same load and error
            // placeholder as the general row.
            Glide.with(context).load(dataBean.photo).apply(new RequestOptions().error(R.mipmap.ic_zhanweitu).placeholder(R.mipmap.ic_zhanweitu)).into(((ViewHolder1) holder).iv_img);

            ((ViewHolder1) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CourseHomeListResponse.DataBean.CoursesBean courseBean = new CourseHomeListResponse.DataBean.CoursesBean();
                    courseBean.id = dataBean.id;
                    courseBean.type = dataBean.type;
                    // Chooses the screen by type: "ydy" or "ms" open CourseDetailYdyActivity, and
                    // any other type opens CourseDetailActivity, each with the same courseBean
                    // extra.
                    if ("ydy".equals(dataBean.type) || "ms".equals(dataBean.type)) {
                        Intent intent1 = new Intent(context, CourseDetailYdyActivity.class);
                        intent1.putExtra("courseBean", courseBean);
                        context.startActivity(intent1);
                    } else {
                        Intent intent = new Intent(context, CourseDetailActivity.class);
                        intent.putExtra("courseBean", courseBean);
                        context.startActivity(intent);
                    }


                }
            });
        }
    }


    /**
     * Keeps the caller's list itself and redraws every row, so the view types are worked out again
     * from the new items.
     */
    public void setData(List<MyCourseListResponse.DataBean> data) {
        mDatas = data;
        notifyDataSetChanged();
    }


    /**
     * Holds the one-to-one row's views; generic findViewById lets the fields be assigned without
     * casts.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_label2;
        private final TextView tv_price, tv_curse_count, tv_label1, tv_shengyu_keshi, tv_line;
        private final RoundedImageView iv_img;

        public ViewHolder1(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_curse_count = itemView.findViewById(R.id.tv_curse_count);
            tv_label1 = itemView.findViewById(R.id.tv_label1);
            tv_shengyu_keshi = itemView.findViewById(R.id.tv_shengyu_keshi);
            tv_line = itemView.findViewById(R.id.tv_line);
        }
    }

    /**
     * Holds the general course row's views, including the rating bar and the live-status badge.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_title;
        private final TextView tv_price, tv_curse_count, tv_man_count;
        private final BeautyRatingBar rb_score;
        private final RoundedImageView iv_img;
        private final TextView tv_live_status;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_curse_count = itemView.findViewById(R.id.tv_curse_count);
            tv_man_count = itemView.findViewById(R.id.tv_man_count);
            rb_score = itemView.findViewById(R.id.rb_score);
            tv_live_status = itemView.findViewById(R.id.tv_live_status);


        }


    }
}
