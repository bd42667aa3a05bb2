/*
 * Lists a user's courses in a RecyclerView using two row layouts chosen by each entry's type.
 * Entries typed "ydy" get a ViewHolder1 row from item_homecourse_ydy_second and all others a
 * ViewHolder row from item_mycourse_list, so getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on that split. Binding fills title, price, rating, counts and a
 * Glide-loaded image, and greys out and disables rows whose expired flag is 1. Tapping an enabled
 * row builds a CoursesBean from the entry and opens a course detail screen with it under the key
 * "courseBean".
 */
package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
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
import com.obmerex.activity.course.CourseDetailYdyActivity;
import com.obmerex.mode.CourseHomeListResponse;
import com.obmerex.mode.MyCourseListResponse;
import com.obmerex.widget.BeautyRatingBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MyCourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Null until setData; getItemCount returns 0 then, which keeps getItemViewType and
     * onBindViewHolder from being called on it.
     */
    private List<MyCourseListResponse.DataBean> mDatas;


    public MyCourseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mDatas==null ? 0:mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact string "ydy" gives view type 1; a null or any other type, for example
        // "ms", gives 2, and calling equals on the literal keeps a null type from throwing.
        if("ydy".equals(mDatas.get(position).type)){
            return 1;
        }
        return 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 1 inflates the layout that ViewHolder1 reads; every other value builds the plain
        // ViewHolder, matching the two values getItemViewType returns.
        if(i==1){
            return new ViewHolder1(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_homecourse_ydy_second,viewGroup, false));
        }
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mycourse_list,viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MyCourseListResponse.DataBean dataBean = mDatas.get(i);
        String type = dataBean.type;
        // An expired value of 1 shows the row as expired; any other value, including 0, counts as
        // active.
        int expired = dataBean.expired;
        // The holder's class, fixed by the view type when it was created, decides which branch
        // fills it, so entries not typed "ydy" land here.
        if(viewHolder instanceof ViewHolder){
            ViewHolder viewHolder1 = (ViewHolder) viewHolder;
            // The remaining-hours label is hidden for this row kind on every bind, even though its
            // text is still set below.
            viewHolder1.tv_shengyu_ks.setVisibility(View.GONE);
            if(expired==1){
                // Saturation 0 turns the cover into greyscale, so a coloured image keeps only its
                // brightness.
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(cm);
                viewHolder1.iv_img.setColorFilter(colorFilter);
                viewHolder1.tv_price.setTextColor(context.getResources().getColor(R.color.gray));
                viewHolder1.tv_man_count.setTextColor(context.getResources().getColor(R.color.gray));
                viewHolder1.tv_curse_count.setTextColor(context.getResources().getColor(R.color.gray));
                viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bg_gray));
                // Disabling the row keeps taps from reaching the click listener set further down,
                // so an expired course cannot be opened.
                viewHolder.itemView.setEnabled(false);
            }else {
                viewHolder1.tv_price.setTextColor(context.getResources().getColor(R.color.red));
                viewHolder1.tv_man_count.setTextColor(context.getResources().getColor(R.color.red));
                viewHolder1.tv_curse_count.setTextColor(context.getResources().getColor(R.color.red));
                viewHolder1.iv_img.setColorFilter(null);
                viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
                viewHolder.itemView.setEnabled(true);

            }
            String bo_status = dataBean.bo_status;
            // A null or empty bo_status hides the live label, otherwise it is shown with that
            // text; both cases are set so recycled rows stay correct.
            if(TextUtils.isEmpty(bo_status)){
                viewHolder1.tv_live_status.setVisibility(View.GONE);
            }else {
                viewHolder1.tv_live_status.setVisibility(View.VISIBLE);
                viewHolder1.tv_live_status.setText(bo_status);
            }
            viewHolder1.tv_title.setText(dataBean.title);
            viewHolder1.tv_man_count.setText(""+dataBean.view);
            viewHolder1.tv_curse_count.setText(""+dataBean.keshi);
            // For a keshi_left of 5 the label reads "/剩余5时".
            viewHolder1.tv_shengyu_ks.setText("/剩余"+dataBean.keshi_left+"时");
            // A null or empty money shows "￥0"; a money of "199" shows "￥199".
            if(TextUtils.isEmpty(dataBean.money)){
                viewHolder1.tv_price.setText("￥0");
            }else {
                viewHolder1.tv_price.setText("￥"+dataBean.money);
            }

            viewHolder1.rb_score.setRating(dataBean.star);

            // Glide shows ic_zhanweitu while loading and when the load fails, and loading into the
            // same view again replaces any earlier pending request for it.
            Glide.with(context).load(dataBean.photo)
                    .apply(
                            new RequestOptions()
                                    .error(R.mipmap.ic_zhanweitu)
                                    .placeholder(R.mipmap.ic_zhanweitu)
                    )
                    .into(viewHolder1.iv_img);


            viewHolder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean carries only course_id and type here; unlike the other row kind it
                    // gets no order_id.
                    CourseHomeListResponse.DataBean.CoursesBean bean = new CourseHomeListResponse.DataBean.CoursesBean();
                    bean.id=dataBean.course_id;
                    bean.type=dataBean.type;

                    Intent intent=new Intent(context,CourseDetailActivity.class);
                    intent.putExtra("courseBean",bean);
                    context.startActivity(intent);
                }
            });

        }else {
            // Same expired handling as the other row kind, but it also greys the iv_nz image and
            // uses yellow rather than red for the remaining-hours text when active.
            if(expired==1){
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(cm);

                ((ViewHolder1) viewHolder).iv_img.setColorFilter(colorFilter);
                ((ViewHolder1) viewHolder).iv_nz.setColorFilter(colorFilter);
                ((ViewHolder1) viewHolder).tv_price.setTextColor(context.getResources().getColor(R.color.gray));
                ((ViewHolder1) viewHolder).tv_shengyu_keshi.setTextColor(context.getResources().getColor(R.color.gray));
                viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bg_gray));
                viewHolder.itemView.setEnabled(false);
            }else {
                ((ViewHolder1) viewHolder).iv_img.setColorFilter(null);
                ((ViewHolder1) viewHolder).iv_nz.setColorFilter(null);
                ((ViewHolder1) viewHolder).tv_price.setTextColor(context.getResources().getColor(R.color.red));
                ((ViewHolder1) viewHolder).tv_shengyu_keshi.setTextColor(context.getResources().getColor(R.color.yellow));
                viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
                viewHolder.itemView.setEnabled(true);
            }

            ((ViewHolder1) viewHolder).rb_score.setRating(dataBean.star);

            ((ViewHolder1) viewHolder).tv_line.setVisibility(View.VISIBLE);
            ((ViewHolder1) viewHolder).tv_shengyu_keshi.setVisibility(View.VISIBLE);
            ((ViewHolder1) viewHolder).tv_title.setText(dataBean.title);
            ((ViewHolder1) viewHolder).tv_label1.setText(dataBean.label);
            ((ViewHolder1) viewHolder).tv_curse_count.setText(""+dataBean.keshi);
            ((ViewHolder1) viewHolder).tv_price.setText("￥"+(TextUtils.isEmpty(dataBean.money)?"0":dataBean.money));
            ((ViewHolder1) viewHolder).tv_shengyu_keshi.setText("剩余"+dataBean.keshi_left+"时");

            Glide.with(context).load(dataBean.photo)
                    .apply(
                            new RequestOptions()
                                    .error(R.mipmap.ic_zhanweitu)
                                    .placeholder(R.mipmap.ic_zhanweitu)
                    )
                    .into(((ViewHolder1) viewHolder).iv_img);


            // The bean here also records order_id, taken from the entry's own id field.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CourseHomeListResponse.DataBean.CoursesBean bean = new CourseHomeListResponse.DataBean.CoursesBean();
                    bean.id=dataBean.course_id;
                    bean.type=dataBean.type;
                    bean.order_id=dataBean.id;
                    // Types "ydy" and "ms" open CourseDetailYdyActivity and any other type opens
                    // CourseDetailActivity, both with the same extra key.
                    if("ydy".equals(dataBean.type)||"ms".equals(dataBean.type)){
                        Intent intent=new Intent(context,CourseDetailYdyActivity.class);
                        intent.putExtra("courseBean",bean);
                        context.startActivity(intent);
                    }else {
                        Intent intent=new Intent(context,CourseDetailActivity.class);
                        intent.putExtra("courseBean",bean);
                        context.startActivity(intent);
                    }
                }
            });

        }
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row; passing null empties the
     * list.
     */
    public void setData(List<MyCourseListResponse.DataBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }


    /**
     * Holder for "ydy" rows; it looks up its nine views once, when the row is created, so binding
     * reads fields instead of searching the layout.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {

        private RoundedImageView iv_img;
        private TextView tv_title;
        private TextView tv_price;
        private TextView tv_label1;
        private ImageView iv_nz;
        private TextView tv_curse_count;
        private BeautyRatingBar rb_score;
        private TextView tv_line;
        private TextView tv_shengyu_keshi;

        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_curse_count = itemView.findViewById(R.id.tv_curse_count);
            tv_label1 = itemView.findViewById(R.id.tv_label1);
            tv_shengyu_keshi = itemView.findViewById(R.id.tv_shengyu_keshi);
            tv_line = itemView.findViewById(R.id.tv_line);
            iv_nz = itemView.findViewById(R.id.iv_nz);
            rb_score = itemView.findViewById(R.id.rb_score);
        }
    }

    /**
     * Holder for every other row, including the live status label and view count that ViewHolder1
     * does not look up.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_man_count;
        private TextView tv_price;
        private RoundedImageView iv_img;
        private TextView tv_title;
        private TextView tv_live_status;
        private TextView tv_curse_count;
        private TextView tv_shengyu_ks;
        private BeautyRatingBar rb_score;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_curse_count = itemView.findViewById(R.id.tv_curse_count);
            tv_man_count = itemView.findViewById(R.id.tv_man_count);
            rb_score = itemView.findViewById(R.id.rb_score);
            tv_live_status = itemView.findViewById(R.id.tv_live_status);
            tv_shengyu_ks = itemView.findViewById(R.id.tv_shengyu_ks);
        }
    }
}
