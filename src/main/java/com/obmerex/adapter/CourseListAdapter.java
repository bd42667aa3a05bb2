/*
 * Lists a user's courses in two row styles: courses of type "ydy" use a compact layout held by
 * ViewHolder1, and all others use the standard course layout held by ViewHolder. getItemViewType
 * picks the style from the item's type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder tells the two apart with instanceof before filling in title, lesson count,
 * price, rating and cover. Tapping a row builds a small CoursesBean carrying only id and type and
 * opens a course detail screen with it. Data arrives through setData, which redraws everything.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MyCourseListResponse.DataBean> mDatas;
    private final Context context;

    public CourseListAdapter(Context context){
        this.context = context;
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound before setData.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 for "ydy" and 2 for anything else, including null, since "ydy".equals(null) is
        // false.
        MyCourseListResponse.DataBean dataBean = mDatas.get(position);
        String type = dataBean.type;
        if ("ydy".equals(type)) {
            return 1;
        } else {
            return 2;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must stay in step with getItemViewType: 1 inflates item_homecourse_ydy_second into
        // ViewHolder1, and any other value inflates item_mycourse_list into ViewHolder.
        if (viewType == 1) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homecourse_ydy_second, parent, false);
            ViewHolder1 viewHolder = new ViewHolder1(inflate);
            return viewHolder;
        } else {

            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mycourse_list, parent, false);
            ViewHolder viewHolder = new ViewHolder(inflate);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyCourseListResponse.DataBean dataBean = mDatas.get(position);
        // The holder's class follows the view type chosen for this position, so instanceof serves
        // as the branch test.
        if(holder instanceof ViewHolder){
            String bo_status = dataBean.bo_status;
            // An empty or null status hides the badge; both branches set visibility so a recycled
            // row does not keep an old status.
            if(TextUtils.isEmpty(bo_status)){
                ((ViewHolder) holder).tv_live_status.setVisibility(View.GONE);
            } else{
                ((ViewHolder) holder).tv_live_status.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tv_live_status.setText(bo_status);
            }

            ((ViewHolder) holder).tv_title.setText(dataBean.title);
            ((ViewHolder) holder).tv_man_count.setText(dataBean.view + "");
            ((ViewHolder) holder).tv_curse_count.setText(dataBean.keshi + "");
            // money is a String, and only exactly "0" is rewritten to "￥0.00"; anything else is
            // printed as given, e.g. "99.9" shows "￥99.9".
            if("0".equals(dataBean.money)){
                ((ViewHolder) holder).tv_price.setText("￥0.00");
            } else{
                ((ViewHolder) holder).tv_price.setText("￥" + dataBean.money);
            }
            ((ViewHolder) holder).rb_score.setRating(dataBean.star);
            // The placeholder image shows while loading and also when the load fails.
            Glide.with(context).load(dataBean.photo)
                    .apply(new RequestOptions().error(R.mipmap.ic_zhanweitu).placeholder(R.mipmap.ic_zhanweitu))
                    .into(((ViewHolder) holder).iv_img);
            ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives a bean with only these two fields filled.
                    CourseHomeListResponse.DataBean.CoursesBean coursesBean = new CourseHomeListResponse.DataBean.CoursesBean();
                    coursesBean.id = dataBean.id;
                    coursesBean.type = dataBean.type;
                    // Standard rows always open CourseDetailActivity.
                    Intent intent = new Intent(context, CourseDetailActivity.class);
                    intent.putExtra("courseBean",coursesBean);
                    context.startActivity(intent);
                }
            });
        } else{
            // Every holder that is not a ViewHolder is cast to ViewHolder1, relying on
            // onCreateViewHolder producing only these two classes.
            ViewHolder1 holder1 = (ViewHolder1)holder;
            holder1.tv_title.setText(dataBean.title);
            // Only the first label is filled in.
            holder1.tv_label1.setText(dataBean.label);
            holder1.tv_curse_count.setText(dataBean.keshi + "");
            // Unlike standard rows, the price is not special-cased, so "0" shows as "￥0".
            holder1.tv_price.setText("￥" + dataBean.money);
            holder1.rb_score.setRating(dataBean.star);
            Glide.with(context).load(dataBean.photo)
                    .apply(new RequestOptions().error(R.mipmap.ic_zhanweitu).placeholder(R.mipmap.ic_zhanweitu))
                    .into(holder1.iv_img);
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseHomeListResponse.DataBean.CoursesBean coursesBean = new CourseHomeListResponse.DataBean.CoursesBean();
                    coursesBean.id = dataBean.id;
                    coursesBean.type = dataBean.type;
                    // "ydy" and "ms" courses open CourseDetailYdyActivity and all other types open
                    // CourseDetailActivity, both with the extra key "courseBean".
                    if("ydy".equals(dataBean.type) || "ms".equals(dataBean.type)){
                        Intent intent = new Intent(context, CourseDetailYdyActivity.class);
                        intent.putExtra("courseBean",coursesBean);
                        context.startActivity(intent);
                    } else{
                        Intent intent = new Intent(context, CourseDetailActivity.class);
                        intent.putExtra("courseBean",coursesBean);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Views of the standard row, including the live-status badge and the view count that the
     * compact row lacks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView iv_img;
        private TextView tv_title;
        private TextView tv_price;
        private TextView tv_curse_count;
        private TextView tv_man_count;
        private BeautyRatingBar rb_score;
        private TextView tv_live_status;

        public ViewHolder(@NonNull View itemView) {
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

    /**
     * Views of the compact row, which shows a label instead of a status badge and view count.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {

        private RoundedImageView iv_img;
        private TextView tv_title;
        private TextView tv_price;
        private TextView tv_curse_count;
        private TextView tv_label1;
        private TextView tv_label2;
        private BeautyRatingBar rb_score;

        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_curse_count = itemView.findViewById(R.id.tv_curse_count);
            tv_label1 = itemView.findViewById(R.id.tv_label1);
            rb_score = itemView.findViewById(R.id.rb_score);
        }
    }
    /**
     * Replaces the list and rebinds every row, so view types are recomputed from the new items.
     */
    public void setData(List<MyCourseListResponse.DataBean> data){
        mDatas = data;
        notifyDataSetChanged();
    }
}
