/*
 * Fills a ListView with booking rows. setData stores the list and refreshes it, and getCount takes
 * the row count from that list. getView binds one entry by its integer status (0 to 3), which sets
 * the action button's label, whether the row is enabled and whether the row can be swiped open.
 * Taps on the button or the row go to the single ShangKeListener set through setListener: status 1
 * or 2 sends the live data and status 3 sends the replay data. The delete view behind the swipe
 * reports the entry's id for cancelling, and without a listener every tap does nothing.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmerex.R;
import com.obmerex.mode.MyYuYueListResponse;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class MyYuYueAdapter extends BaseAdapter {

    /**
     * Rows to show. It stays null until setData is called, and getCount turns null into zero rows.
     */
    private List<MyYuYueListResponse.DataBean.AppointmentsBean> course;
    /**
     * Receives every tap callback. It may stay null, in which case each click handler returns
     * without acting.
     */
    private ShangKeListener listener;

    public void setListener(ShangKeListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks the host implements. onLive serves rows in status 1 or 2 and onhf serves status 3.
     * onCancleYuYue gets the entry id as a String from the swipe delete view.
     */
    public interface ShangKeListener {
        void onLive(MyYuYueListResponse.DataBean.AppointmentsBean.LiveDataBean viewData);

        void onhf(MyYuYueListResponse.DataBean.AppointmentsBean.HfDataBean viewData);

        void onCancleYuYue(String id);
    }

    private Context context;

    public MyYuYueAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return course == null ? 0 : course.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Reads straight from course, so this runs only while course holds at least i+1 entries,
        // which getCount ensures.
        final MyYuYueListResponse.DataBean.AppointmentsBean courseBean = course.get(i);
        // Kept final so the click handlers created below see the status this row was bound with.
        final int status = courseBean.statusX;
        String type = courseBean.type;
        // A recycled row is reused as is. For that reason each status branch below sets the text,
        // background, enabled flag and swipe flag again instead of relying on layout defaults.
        if (null == view) {
            view = View.inflate(context, R.layout.item_yuyue_list, null);
        }
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_year_month = view.findViewById(R.id.tv_year_month);
        TextView tv_time = view.findViewById(R.id.tv_time);
        TextView tv_teacher_code = view.findViewById(R.id.tv_teacher_code);
        TextView tv_shangke = view.findViewById(R.id.tv_shangke);
        TextView tv_delete = view.findViewById(R.id.tv_delete);
        SwipeLayout swipe = view.findViewById(R.id.swipe);
        tv_name.setText(courseBean.course_name);
        tv_year_month.setText(courseBean.date);
        tv_time.setText(courseBean.time);
        // The text is cleared as well as hidden, so a reused row never carries the previous
        // entry's code.
        if (TextUtils.isEmpty(courseBean.teacher_code)) {
            tv_teacher_code.setVisibility(View.GONE);
            tv_teacher_code.setText("");
        } else {
            tv_teacher_code.setVisibility(View.VISIBLE);
            tv_teacher_code.setText("参加码：" + courseBean.teacher_code);
        }
        // Status 0 shows a grey, disabled button and row. The swipe, and with it the delete view,
        // opens only when type equals "ydy".
        if (0 == status) {
            tv_shangke.setText("未开始");
            tv_shangke.setBackgroundResource(R.drawable.solid_3radius_gray);
            tv_shangke.setEnabled(false);
            view.setEnabled(false);
            if ("ydy" .equals(type)) {
                swipe.setSwipeEnabled(true);
            } else {
                swipe.setSwipeEnabled(false);
            }
        } else if (1 == status) {
            // Status 1 and 2 look the same: red, enabled and no swipe, and both route taps to
            // onLive.
            tv_shangke.setText("即将开始");
            tv_shangke.setBackgroundResource(R.drawable.solid_2radius_red);
            tv_shangke.setEnabled(true);
            swipe.setSwipeEnabled(false);
            view.setEnabled(true);
        } else if (2 == status) {
            tv_shangke.setText("直播中");
            tv_shangke.setEnabled(true);
            view.setEnabled(true);
            tv_shangke.setBackgroundResource(R.drawable.solid_2radius_red);
            swipe.setSwipeEnabled(false);
        } else if (3 == status) {
            swipe.setSwipeEnabled(false);
            MyYuYueListResponse.DataBean.AppointmentsBean.HfDataBean hf_data = courseBean.hf_data;
            if (null != hf_data) {
                if (hf_data.hf_status == 100) {//100 已生成
                    tv_shangke.setText("查看回放");
                    tv_shangke.setBackgroundResource(R.drawable.solid_2radius_red);
                    tv_shangke.setEnabled(true);
                    view.setEnabled(true);
                } else {
                    tv_shangke.setText("已结束");
                    tv_shangke.setBackgroundResource(R.drawable.solid_3radius_gray);
                    tv_shangke.setEnabled(false);
                    view.setEnabled(false);
                }
            } else {
                tv_shangke.setText("已结束");
                tv_shangke.setBackgroundResource(R.drawable.solid_3radius_gray);
                tv_shangke.setEnabled(false);
                view.setEnabled(false);
            }

        }
        // A disabled view ignores touch clicks, so this handler fires only for states the branches
        // above enabled. Status 0 matches neither case and does nothing.
        tv_shangke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    if (status == 1 || status == 2) {
                        listener.onLive(courseBean.live_data);
                    } else if (status == 3) {
                        listener.onhf(courseBean.hf_data);
                    }
                }
            }
        });
        // Row taps repeat the button's routing, so the whole row acts as the button.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    if (status == 1 || status == 2) {
                        listener.onLive(courseBean.live_data);
                    } else if (status == 3) {
                        listener.onhf(courseBean.hf_data);
                    }
                }
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // The id is turned into text by concatenation before it is passed on.
                    listener.onCancleYuYue(courseBean.id + "");
                }
            }
        });
        return view;
    }

    /**
     * Keeps the given list itself, not a copy, and asks the ListView to rebuild. Later changes to
     * that list show after the next notify.
     */
    public void setData(List<MyYuYueListResponse.DataBean.AppointmentsBean> course) {
        this.course = course;
        notifyDataSetChanged();
    }
}
