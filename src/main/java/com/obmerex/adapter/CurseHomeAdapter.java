/*
 * Backs an expandable course list. Each group is a CourseHomeListResponse.DataBean with a name and
 * a "more" button that opens CourseListActivity for that group. Each child is an entry of the
 * group's courses list, drawn with one of two layouts chosen by the entry's type string: "ydy"
 * uses item_homecourse_ydy and every other type uses item_homecourse_second. Tapping a child opens
 * CourseDetailYdyActivity for types "ydy" and "ms", and CourseDetailActivity for all others,
 * passing the bean as the "courseBean" extra. setData installs the group list and refreshes the
 * list.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmerex.R;
import com.obmerex.activity.course.CourseDetailActivity;
import com.obmerex.activity.course.CourseDetailYdyActivity;
import com.obmerex.activity.course.CourseListActivity;
import com.obmerex.mode.CourseHomeListResponse;
import com.obmerex.widget.BeautyRatingBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CurseHomeAdapter extends BaseExpandableListAdapter {

    /**
     * Null until setData runs; getGroupCount then reports zero, so the list asks for no groups or
     * children.
     */
    private List<CourseHomeListResponse.DataBean> mDatas;
    private Context context;
    private LayoutInflater mInflate;

    public CurseHomeAdapter(Context context) {
        this.context = context;
        this.mInflate = LayoutInflater.from(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is just the child's position inside its group, and the group id below is
        // likewise the group's position.
        return childPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // This needs mDatas set and the group's courses list non-null; an empty courses list gives
        // a group with no children.
        return mDatas.get(groupPosition).courses.size();
    }

    @Override
    public int getGroupCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group rows use the holder pattern: a new view gets a FirstHolder stored as its tag, and
        // a recycled view reads that holder back instead of searching for its views.
        FirstHolder holder = null;
        if (convertView == null) {
            holder = new FirstHolder();
            convertView = mInflate.inflate(R.layout.item_homecourse_first, parent, false);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.ll_more_course = (LinearLayout) convertView.findViewById(R.id.ll_more_course);
            convertView.setTag(holder);

        } else {
            holder = (FirstHolder) convertView.getTag();
        }
        CourseHomeListResponse.DataBean dataBean = mDatas.get(groupPosition);
        holder.tv_name.setText(dataBean.name);
        // The listener is replaced on every call so a recycled group view opens the group it now
        // shows. Because putExtra takes the bean object directly, DataBean has to be Serializable
        // or Parcelable.
        holder.ll_more_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CourseListActivity.class);
                intent.putExtra("courseBean",dataBean);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable; taps on them are handled instead by the
        // OnClickListener that getChildView sets on each child view.
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Both branches below inflate a new view and ignore convertView, so a recycled row built
        // from the other layout is never bound with the wrong set of holder fields.
        SecondHolder holder = null;
        CourseHomeListResponse.DataBean.CoursesBean coursesBean = mDatas.get(groupPosition).courses.get(childPosition);
        final String type = coursesBean.type;
        // The "ydy" layout provides tv_label1 and tv_label2 while the other layout provides
        // tv_man_count. A field not found in the inflated layout stays null in the holder.
        if ("ydy".equals(type)) {
            holder = new SecondHolder();
            convertView = mInflate.inflate(R.layout.item_homecourse_ydy, parent, false);
            holder.iv_img = (RoundedImageView) convertView.findViewById(R.id.iv_img);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_curse_count = (TextView) convertView.findViewById(R.id.tv_curse_count);
            holder.tv_label1 = (TextView) convertView.findViewById(R.id.tv_label1);
            holder.tv_label2 = (TextView) convertView.findViewById(R.id.tv_label2);
            holder.rb_score = (BeautyRatingBar) convertView.findViewById(R.id.rb_score);
            convertView.setTag(holder);

        } else {
            holder = new SecondHolder();
            convertView = mInflate.inflate(R.layout.item_homecourse_second, parent, false);
            holder.iv_img = (RoundedImageView) convertView.findViewById(R.id.iv_img);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_curse_count = (TextView) convertView.findViewById(R.id.tv_curse_count);
            holder.tv_man_count = (TextView) convertView.findViewById(R.id.tv_man_count);
            holder.rb_score = (BeautyRatingBar) convertView.findViewById(R.id.rb_score);
            convertView.setTag(holder);

        }


        // This test must match the one above, because tv_label1 exists only in the "ydy" holder
        // and tv_man_count only in the other; a mismatch would dereference a null field.
        if ("ydy".equals(type)) {
            holder.tv_label1.setText(coursesBean.label);
            // Glide shows ic_zhanweitu while the photo loads and keeps it if the load fails.
            Glide.with(context).load(coursesBean.photo).apply(new RequestOptions().error(R.mipmap.ic_zhanweitu).placeholder(R.mipmap.ic_zhanweitu)).into(holder.iv_img);
            holder.tv_title.setText(coursesBean.title);
            // The price is shown with a yuan sign in front, so a money value of 99 shows as "￥99".
            holder.tv_price.setText("￥" + coursesBean.money);
            holder.tv_curse_count.setText("" + coursesBean.keshi);
            holder.rb_score.setRating(coursesBean.star);
        } else {
            holder.tv_man_count.setText(coursesBean.view + "");
            holder.rb_score.setRating(coursesBean.star);

            Glide.with(context).load(coursesBean.photo).apply(new RequestOptions().error(R.mipmap.ic_zhanweitu).placeholder(R.mipmap.ic_zhanweitu)).into(holder.iv_img);
            holder.tv_title.setText(coursesBean.title);
            holder.tv_price.setText("￥" + coursesBean.money);
            holder.tv_curse_count.setText("" + coursesBean.keshi);
        }
        // Tap routing uses a wider test than layout choice: an "ms" child is drawn with the second
        // layout but opens the same detail screen as "ydy". The bean must be Serializable or
        // Parcelable to go into the extra.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("ydy".equals(type) || "ms".equals(type)) {
                    Intent intent = new Intent(context, CourseDetailYdyActivity.class);
                    intent.putExtra("courseBean", coursesBean);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, CourseDetailActivity.class);
                    intent.putExtra("courseBean", coursesBean);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Replaces the group list reference and redraws every group and child.
     */
    public void setData(List<CourseHomeListResponse.DataBean> mDatas) {
        this.mDatas = mDatas;

        notifyDataSetChanged();
    }

    /**
     * Holds the views of either child layout; the fields that the inflated layout does not contain
     * stay null.
     */
    class SecondHolder {
        private RoundedImageView iv_img;
        private TextView tv_label1;
        private TextView tv_label2;
        private TextView tv_curse_count;
        private TextView tv_man_count;
        private TextView tv_price;
        private TextView tv_title;
        private BeautyRatingBar rb_score;
    }

    class FirstHolder {
        TextView tv_name;
        LinearLayout ll_more_course;
    }

}
