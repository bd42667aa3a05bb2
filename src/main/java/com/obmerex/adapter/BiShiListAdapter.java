/*
 * Drives a two-level expandable list in which each group is a section from JinqiLiveResponse with
 * a title and a list of courses, and each child is one course card. A group row shows the section
 * title and a divider above every group except the first. It also has a more link that opens
 * JinqiLiveOrHuifangActivity with that title. A child row shows image, title, viewer count, rating
 * and status, plus either the price or a play icon, chosen by the section title. Tapping a child
 * copies the course's id and type into a CourseHomeListResponse course bean and opens
 * CourseDetailActivity with it.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmerex.R;
import com.obmerex.activity.course.CourseDetailActivity;
import com.obmerex.activity.course.JinqiLiveOrHuifangActivity;
import com.obmerex.mode.CourseHomeListResponse;
import com.obmerex.mode.JinqiLiveResponse;
import com.obmerex.widget.BeautyRatingBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BiShiListAdapter extends BaseExpandableListAdapter {
    private List<JinqiLiveResponse.DataBean> mDatas;
    private Context context;

    private LayoutInflater mInflate;

    public BiShiListAdapter(Context context) {
        this.context = context;
        mInflate = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // Null data counts as zero groups, so nothing else is asked of the data before setData.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Called only for positions below getGroupCount, so mDatas is set here; each group's
        // course list must be non-null.
        return mDatas.get(groupPosition).course.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, so child ids repeat across groups: child 0 of every group has id
        // 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    class FirstHolder {
        TextView tv_name;
        LinearLayout ll_more_course;
        View line;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View convertView, ViewGroup viewGroup) {
        final FirstHolder holder;
        // A recycled group row keeps its holder in its tag, so its views are looked up only once.
        if (convertView == null) {
            holder = new FirstHolder();
            convertView = mInflate.inflate(R.layout.item_bishi_first, viewGroup, false);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.ll_more_course = (LinearLayout) convertView.findViewById(R.id.ll_more_course);
            holder.line = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (FirstHolder) convertView.getTag();
        }
        // Both branches are needed because rows are recycled; a row that last showed group 0 must
        // have its divider turned back on.
        if (groupPosition == 0) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        holder.tv_name.setText(mDatas.get(groupPosition).title);
        // The listener is set again on every bind, so a recycled row opens the section at its
        // current position, not the one it was first made for.
        holder.ll_more_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, JinqiLiveOrHuifangActivity.class);
                intent.putExtra("name", mDatas.get(groupPosition).title);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class SecondHolder {
        private TextView tv_label1;
        private TextView tv_label2;
        private TextView tv_live_status;
        private TextView tv_title;
        private TextView tv_price;
        private TextView tv_man_count;
        private TextView tv_curse_count;
        private BeautyRatingBar rb_score;
        private RoundedImageView iv_img;
        private ImageView iv_play;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        final JinqiLiveResponse.DataBean.CourseBean coursesBean = mDatas.get(groupPosition).course.get(childPosition);
        final String title = mDatas.get(groupPosition).title;
        final String type = coursesBean.type;
        final String bo_status = coursesBean.bo_status;
        // Unlike group rows, child rows are inflated anew on each call and convertView is not
        // reused, so the holder is only a local bundle of views.
        final SecondHolder holder = new SecondHolder();
        convertView = mInflate.inflate(R.layout.item_jinqi_live, viewGroup, false);
        convertView.setTag(holder);
        holder.iv_img = convertView.findViewById(R.id.iv_img);
        holder.tv_title = convertView.findViewById(R.id.tv_title);
        holder.tv_price = convertView.findViewById(R.id.tv_price);
        holder.tv_curse_count = convertView.findViewById(R.id.tv_curse_count);
        holder.tv_man_count = convertView.findViewById(R.id.tv_man_count);
        holder.rb_score = convertView.findViewById(R.id.rb_score);
        holder.iv_play = convertView.findViewById(R.id.iv_play);
        holder.tv_live_status = convertView.findViewById(R.id.tv_live_status);
        // Only the section whose title equals this literal shows the price; every other section
        // shows the play icon instead.
        if ("近期直播".equals(title)) {
            holder.iv_play.setVisibility(View.GONE);
            holder.tv_price.setVisibility(View.VISIBLE);
        } else {
            holder.iv_play.setVisibility(View.VISIBLE);
            holder.tv_price.setVisibility(View.GONE);
        }
        // An empty or null bo_status hides the status label instead of showing blank text.
        if (TextUtils.isEmpty(bo_status)) {
            holder.tv_live_status.setVisibility(View.GONE);
        } else {
            holder.tv_live_status.setVisibility(View.VISIBLE);
            holder.tv_live_status.setText(bo_status);
        }
        holder.tv_man_count.setText(coursesBean.view + "");
        holder.rb_score.setRating(coursesBean.star);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.ic_zhanweitu)
                .placeholder(R.mipmap.ic_zhanweitu);
        Glide.with(context).load(coursesBean.photo).apply(options).into(holder.iv_img);
        holder.tv_title.setText(coursesBean.title);
        holder.tv_price.setText("￥" + coursesBean.money);
        // The view named for the course count is filled with add_time.
        holder.tv_curse_count.setText(coursesBean.add_time);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only id and type are copied; the other fields of the new bean keep their default
                // values.
                CourseHomeListResponse.DataBean.CoursesBean courseBean = new CourseHomeListResponse.DataBean.CoursesBean();
                courseBean.id = coursesBean.id;
                courseBean.type = coursesBean.type;
                Intent intent = new Intent(context, CourseDetailActivity.class);
                if ("近期直播".equals(title)) {
                    //直播
                    courseBean.index = 1;
                    courseBean.liveOrLubo = 1;
                } else {
                    courseBean.index = 1;
                    courseBean.liveOrLubo = 1;
                }
                // The whole bean travels as one extra under the key "courseBean".
                intent.putExtra("courseBean", courseBean);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children can't be selected through the list itself; taps are handled by the click
        // listener that getChildView sets on each row.
        return false;
    }

    public void setData(List<JinqiLiveResponse.DataBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }
}
