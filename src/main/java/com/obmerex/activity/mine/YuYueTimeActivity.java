/*
 * Books a one-to-one lesson from a two-page month calendar, a grid of hourly times and a submit
 * button. A day tap reaches dayOnClicked, which stores the day in the shared daySelected and
 * redraws every month page so that only that day is highlighted. Grid taps set the start time and
 * then the end time, tracked by choose; the start and end rows change which time the next tap
 * sets. Submitting sends the course id, the date and both times, and the screen closes only when
 * the status is 1.
 */
package com.obmerex.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.activity.mine.calendar.CalendarDay;
import com.obmerex.activity.mine.calendar.FragmentCalendarMonthBase;
import com.obmerex.activity.mine.calendar.MyKBViewCalendarDayWithActivity;
import com.obmerex.adapter.GvChooseTimeAdapter;
import com.obmerex.mode.CourseDetailResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.widget.NoScrollViewPages;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一对一约课
 * Extra "order" (the bought course): a day from the month pages, a start and an end time from the
 * grid, then YDY_APPOINTMENT books it.
 */
public class YuYueTimeActivity extends BaseActivity implements MyKBViewCalendarDayWithActivity.DayOnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.calendar_viewpager)
    NoScrollViewPages viewPager;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.tv_go_yueke)
    TextView tvGoYueke;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;

    /**
     * The chosen day, drawn by every month page; its day stays null until one is tapped.
     */
    public CalendarDay daySelected = new CalendarDay(null);
    /**
     * Read from the "order" extra in initData; only its id is used, as the booking's course_id.
     */
    private CourseDetailResponse.DataBean.CourseBean order;
    /**
     * The grid's positions index this array, so the text shown for a tap is times[position]. The
     * adapter is given the same array.
     */
    private String[] times = {"08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00",
            "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00"};
    private GvChooseTimeAdapter gvChooseTimeAdapter;
    /**
     * 1 while the grid sets the start time, 2 while it sets the end time.
     */
    private int choose = 1;

    @Override
    protected int setContent() {
        return R.layout.activity_yuyue_time;
    }

    @Override
    protected void initData() {
        tvTitle.setText("预约时间");
        order = (CourseDetailResponse.DataBean.CourseBean) getIntent().getSerializableExtra("order");
        //本月和下个月
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                FragmentCalendarMonthBase fragment = new FragmentCalendarMonthBase();
                Bundle bundle = new Bundle();
                // 0 is the current month and 1 is the next; the fragment adds this value to
                // today's month.
                bundle.putInt("month", position);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                // Two pages, this month and the next.
                return 2;
            }
        });
        gvChooseTimeAdapter = new GvChooseTimeAdapter(this, times);
        gridView.setAdapter(gvChooseTimeAdapter);
    }

    @Override
    protected void setListener() {
        rlStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row only chooses which time the next grid tap sets; it does not clear
                // either time.
                choose = 1;
            }
        });
        rlEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose = 2;
            }
        });
        //先选开始时间，再选结束时间
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (choose == 1) {
                    gvChooseTimeAdapter.setPosition1(position);
                    tvStartTime.setText(times[position]);
                    // Once the start is set, the next tap sets the end, so tapping position 1 and
                    // then position 3 gives 09:00 to 11:00.
                    choose = 2;
                } else {
                    gvChooseTimeAdapter.setPosition2(position);
                    // In end mode choose stays 2, so further taps keep replacing the end time
                    // until the start row is tapped again.
                    tvEndTime.setText(times[position]);
                }
            }
        });
        tvGoYueke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before the request and dismissed in onSuccess.
                loadingDialog.show();
                yuYue();
            }
        });
    }

    @Override
    public void dayOnClicked(CalendarDay day) {
        // copy writes the date into the same object that every page holds, so the pages see the
        // new day without being handed it again.
        daySelected.copy(day);
        // Every fragment in the manager is cast to FragmentCalendarMonthBase, so this activity
        // must hold no fragments of any other type.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            ((FragmentCalendarMonthBase) fragment).updateCalendarPage();
        }
    }

    //预约
    public void yuYue() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("course_id", "" + order.id);
        // The date is sent as year-month-day without zero padding, so the 5th of March becomes
        // year-3-5. If no day has been tapped, the empty string is sent.
        params.put("date", daySelected.day == null ? "" : daySelected.day.getYear() + "-" + daySelected.day.getMonthOfYear() + "-" + daySelected.day.getDayOfMonth());
        // Both times are sent as the text views show them; until a grid tap, they carry whatever
        // text the layout gives them.
        params.put("start_time", tvStartTime.getText().toString());
        params.put("end_time", tvEndTime.getText().toString());
        // The signature is put last so that it covers every parameter above it.
        params.put("sign", SignUtil.sign(params, this));
        OkGo.post(Url.YDY_APPOINTMENT).params(params).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The server's msg is shown whatever the status, but only status 1 closes the
                    // screen.
                    showToast(jsonObject.getString("msg"));
                    if (jsonObject.getInt("status") == 1) {
                        finish();
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged; the dialog is already dismissed and the
                    // screen stays open.
                    e.printStackTrace();
                }
            }
        });
    }
}
