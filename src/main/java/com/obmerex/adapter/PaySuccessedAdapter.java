/*
 * Feeds an ExpandableListView where each order from setData is a group and that order's courses
 * are its children. Group rows show the order name. Child rows show the course image, title,
 * expiry, price and lesson count, and wire three click targets. For type "ydy" the row opens
 * CourseDetailYdyActivity and the second button opens YuYueTimeActivity to book a time; for other
 * types both open CourseDetailActivity with index 1. The first button always opens WebViewActivity
 * on a fixed chat page, and the listener set through setListener only gates the booking path.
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
import android.widget.TextView;

import com.obmerex.R;
import com.obmerex.WebViewActivity;
import com.obmerex.activity.course.CourseDetailActivity;
import com.obmerex.activity.course.CourseDetailYdyActivity;
import com.obmerex.activity.mine.YuYueTimeActivity;
import com.obmerex.mode.CourseDetailResponse;
import com.obmerex.mode.CourseHomeListResponse;
import com.obmerex.mode.MyOrderResponse;
import com.obmerex.utils.Util;
import com.bumptech.glide.Glide;

import java.util.List;

public class PaySuccessedAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate rows, to give Glide its lifecycle and to start every screen opened from a
     * row.
     */
    private Context context;

    public PaySuccessedAdapter(Context context) {
        this.context = context;
        // Inflater is built once here and shared by getGroupView and getChildView.
        mInflate = LayoutInflater.from(context);
    }

    private LayoutInflater mInflate;


    /**
     * Orders shown as groups, each supplying its courses list as children; null until setData,
     * which getGroupCount reports as zero groups.
     */
    private List<MyOrderResponse.DataBean> mDatas;

    @Override
    public int getGroupCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Relies on every order having a non-null courses list; its size is the child count.
        return mDatas.get(groupPosition).courses.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Nothing is exposed through getGroup or getChild; the view methods read mDatas by
        // position instead.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, consistent with hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Caches the group row's name view in the row's tag so recycled rows skip findViewById.
     */
    class FirstHolder {
        TextView tv_name;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        FirstHolder mHolder;
        // Inflate and fill a holder only when there is no recycled view; otherwise reuse the
        // holder stored in its tag.
        if (convertView == null) {
            mHolder = new FirstHolder();
            convertView = mInflate.inflate(R.layout.item_paysuccessed_first, parent, false);
            mHolder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(mHolder);
        } else
            mHolder = (FirstHolder) convertView.getTag();

        mHolder.tv_name.setText(mDatas.get(groupPosition).name);

        return convertView;
    }


    /**
     * Caches the child row's seven views, stored in the row's tag the same way as FirstHolder.
     */
    class SecondHolder {

        ImageView iv_img;
        TextView tv_title;
        TextView tv_time;
        TextView tv_price;
        TextView tv_keshi;
        TextView tv_btn1;
        TextView tv_btn2;
    }

    /**
     * The adapter reads the listener field only to check that one has been set before booking.
     */
    public interface LiveListener {
        void onLive(MyOrderResponse.DataBean.CoursesBean.LiveDataBean mBean);
    }

    private LiveListener listener;

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        SecondHolder mHolder;
        // The course is looked up on every bind and captured by the click handlers below, so a
        // recycled row always acts on the course it currently shows.
        MyOrderResponse.DataBean.CoursesBean coursesBean = mDatas.get(groupPosition).courses.get(childPosition);
        final String type = coursesBean.type;
        if (convertView == null) {
            mHolder = new SecondHolder();
            convertView = mInflate.inflate(R.layout.item_paysuccessed_second, parent, false);
            mHolder.iv_img = convertView.findViewById(R.id.iv_img);
            mHolder.tv_title = convertView.findViewById(R.id.tv_title);
            mHolder.tv_time = convertView.findViewById(R.id.tv_time);
            mHolder.tv_price = convertView.findViewById(R.id.tv_price);
            mHolder.tv_keshi = convertView.findViewById(R.id.tv_keshi);
            mHolder.tv_btn1 = convertView.findViewById(R.id.tv_btn1);
            mHolder.tv_btn2 = convertView.findViewById(R.id.tv_btn2);
            convertView.setTag(mHolder);
        } else
            mHolder = (SecondHolder) convertView.getTag();

        // Loading on every bind makes Glide replace whatever image a recycled row still held.
        Glide.with(context).load(coursesBean.photo).into(mHolder.iv_img);
        mHolder.tv_title.setText(coursesBean.title);
        // The expiry prefix is added only when validate has text; otherwise the raw value is set,
        // so a recycled row never keeps the previous course's date.
        if (!TextUtils.isEmpty(coursesBean.validate))
            mHolder.tv_time.setText("有效期至" + coursesBean.validate);
        else
            mHolder.tv_time.setText(coursesBean.validate);
        // With money 99 and keshi 12 the row shows "￥99/" and "共12课时".
        mHolder.tv_price.setText("￥" + coursesBean.money + "/");
        mHolder.tv_keshi.setText("共" + coursesBean.keshi + "课时");
        // Type "ydy" gets the book-a-lesson label, every other type the study-now label.
        if ("ydy".equals(type))
            mHolder.tv_btn2.setText("立即约课");
        else
            mHolder.tv_btn2.setText("立即学习");


        // Handlers are reassigned on each bind so a recycled row never keeps a previous course's
        // listener.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("ydy".equals(type)) {
                    // Only type and id are copied into a CourseHomeListResponse bean, passed under
                    // "courseBean".
                    CourseHomeListResponse.DataBean.CoursesBean mBean = new CourseHomeListResponse.DataBean.CoursesBean();
                    mBean.type = coursesBean.type;
                    mBean.id = coursesBean.course_id;
                    Intent intent = new Intent(context, CourseDetailYdyActivity.class);
                    intent.putExtra("courseBean", mBean);
                    context.startActivity(intent);
                } else {
                    CourseHomeListResponse.DataBean.CoursesBean mBean = new CourseHomeListResponse.DataBean.CoursesBean();
                    mBean.type = coursesBean.type;
                    mBean.id = coursesBean.course_id;
                    // Only the non-"ydy" detail screen also receives index 1.
                    mBean.index = 1;
                    Intent intent = new Intent(context, CourseDetailActivity.class);
                    intent.putExtra("courseBean", mBean);
                    context.startActivity(intent);
                }
            }
        });

        mHolder.tv_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same title and fixed chat URL for every row, independent of the course.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", "在线客服");
                intent.putExtra("url", "http://ala.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn");
                context.startActivity(intent);
            }
        });

        mHolder.tv_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the same type value that was captured above as type.
                if ("ydy".equals(coursesBean.type)) {

                    // A teacher_id of 0 means no teacher has been assigned, so a toast asks the
                    // user to contact support and booking stops.
                    if (coursesBean.teacher_id == 0) {
                        Util.showToast(context, "您的课程还未安排老师，请联系客服");
                        return;
                    }

                    // Booking opens only when a listener has been set; with none the tap does
                    // nothing. The bean carries type, id, teacher name and photo and title under
                    // the "order" extra.
                    if (listener != null) {
                        CourseDetailResponse.DataBean.CourseBean bean = new CourseDetailResponse.DataBean.CourseBean();
                        bean.type = coursesBean.type;
                        bean.id = coursesBean.course_id;
                        bean.teacher_name = coursesBean.teacher_name;
                        bean.teacher_photo=coursesBean.teacher_photo;
                        bean.title=coursesBean.title;

                        Intent intent = new Intent(context, YuYueTimeActivity.class);
                        intent.putExtra("order", bean);
                        context.startActivity(intent);

                    }
                } else {
                    // Same navigation as the row click for non-"ydy" courses.
                    CourseHomeListResponse.DataBean.CoursesBean mBean = new CourseHomeListResponse.DataBean.CoursesBean();
                    mBean.type = coursesBean.type;
                    mBean.id = coursesBean.course_id;
                    mBean.index = 1;
                    Intent intent = new Intent(context, CourseDetailActivity.class);
                    intent.putExtra("courseBean", mBean);
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; taps are handled by the listeners set in getChildView.
        return false;
    }


    /**
     * Keeps the caller's list itself and redraws all groups.
     */
    public void setData(List<MyOrderResponse.DataBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();

    }

    public void setListener(LiveListener listener) {
        this.listener = listener;
    }
}
