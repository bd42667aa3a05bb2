/*
 * Shows the user's class timetable: a month calendar grid of up to six week rows with marked
 * dates, and below it the list of appointments for one chosen day. Two signed POST requests feed
 * the screen: one fetches the marked dates for currentMonth and redraws the grid, the other
 * fetches the appointments for currentTime into the list adapter. Tapping a day, picking a month,
 * or a successful cancellation updates those strings and sends the requests again. Appointment
 * rows call back into this activity to enter a live room, open a playback room or cancel.
 */
package com.obmerex.activity.mine;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.videoplayer.ui.playback.PBRoomUI;
import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.activity.mine.calendar.CalendarDay;
import com.obmerex.activity.mine.calendar.CalendarMonth;
import com.obmerex.activity.mine.calendar.MyConfig;
import com.obmerex.activity.mine.calendar.MyKBViewCalendarDayWithActivity;
import com.obmerex.activity.mine.calendar.MyKBViewCalendarWeekWithActivity;
import com.obmerex.adapter.MyYuYueAdapter;
import com.obmerex.mode.MyYuYueListResponse;
import com.obmerex.mode.YuYueKeiShiResponse;
import com.obmerex.utils.DateTimeUtils;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.obmerex.widget.MyListView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bunny.android.library.LoadDataLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的课表
 */
public class MyKbActivity extends BaseActivity implements MyYuYueAdapter.ShangKeListener {

    /**
     * The selected day, handed to every week view on each redraw; it is changed in place through
     * copy(), so the same instance is passed each time.
     */
    CalendarDay daySelected = new CalendarDay(null);
    /**
     * The month being displayed; its firstDayOfCurrentMonth gives the year and month, and its
     * calendarWeeks list gives the rows for the grid.
     */
    CalendarMonth calendarMonth;
    /**
     * Year and month of the moment the picker was opened, with the month 1-based; the picker
     * callback uses them as the base for its offset.
     */
    private int year_int;
    private int mouth_int;
    private String currentMonth;
    private String currentTime;

    @BindView(R.id.fragment_calendar_base_day_index_1)
    TextView fragmentCalendarBaseDayIndex1;
    @BindView(R.id.fragment_calendar_base_day_index_2)
    TextView fragmentCalendarBaseDayIndex2;
    @BindView(R.id.fragment_calendar_base_day_index_3)
    TextView fragmentCalendarBaseDayIndex3;
    @BindView(R.id.fragment_calendar_base_day_index_4)
    TextView fragmentCalendarBaseDayIndex4;
    @BindView(R.id.fragment_calendar_base_day_index_5)
    TextView fragmentCalendarBaseDayIndex5;
    @BindView(R.id.fragment_calendar_base_day_index_6)
    TextView fragmentCalendarBaseDayIndex6;
    @BindView(R.id.fragment_calendar_base_day_index_7)
    TextView fragmentCalendarBaseDayIndex7;
    @BindView(R.id.fragment_calendar_base_week_0)
    MyKBViewCalendarWeekWithActivity fragmentCalendarBaseWeek0;
    @BindView(R.id.fragment_calendar_base_week_1)
    MyKBViewCalendarWeekWithActivity fragmentCalendarBaseWeek1;
    @BindView(R.id.fragment_calendar_base_week_2)
    MyKBViewCalendarWeekWithActivity fragmentCalendarBaseWeek2;
    @BindView(R.id.fragment_calendar_base_week_3)
    MyKBViewCalendarWeekWithActivity fragmentCalendarBaseWeek3;
    @BindView(R.id.fragment_calendar_base_week_4)
    MyKBViewCalendarWeekWithActivity fragmentCalendarBaseWeek4;
    @BindView(R.id.fragment_calendar_base_week_5)
    MyKBViewCalendarWeekWithActivity fragmentCalendarBaseWeek5;
    @BindView(R.id.fragment_calendar_base)
    LinearLayout fragmentCalendarBase;
    @BindView(R.id.tv_name)
    TextView tvName;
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
    @BindView(R.id.lv_yuyue)
    MyListView lvYuyue;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.ll_choose_month)
    LinearLayout llChooseMonth;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;

    /**
     * Marked dates for the displayed month, passed to each week view; null means no dates are
     * marked, after a non-1 status or a failed request.
     */
    private List<String> date;
    private MyKBViewCalendarDayWithActivity.DayOnClickListener dayOnClickListener;
    private MyYuYueAdapter myYuYueAdapter;

    /**
     * Builds the state for today's month before the first requests, because both request callbacks
     * read currentMonth, currentTime and calendarMonth.
     */
    @Override
    protected void initData() {
        tvTitle.setText("我的课表");
        // 计算当天所在月份。由于信息保存在calendarMonth中的 firstDayOfCurrentMonth & Weeks中，那么这里就可以初始化啦
        calendarMonth = MyConfig.getMonthIncludeThisDay(new LocalDate());
        currentTime = DateTimeUtils.getCurrentTime();
        // The month string is built without zero padding, so month 3 of a year gives "year-3", not
        // "year-03".
        currentMonth = calendarMonth.firstDayOfCurrentMonth.getYear() + "-" + calendarMonth.firstDayOfCurrentMonth.getMonthOfYear();
        daySelected.copy(new CalendarDay(new LocalDate()));

        // The adapter must be attached before getShangkeData runs, since its success callback
        // writes straight into myYuYueAdapter.
        myYuYueAdapter = new MyYuYueAdapter(this);
        lvYuyue.setAdapter(myYuYueAdapter);
        myYuYueAdapter.setListener(this);
        // One dialog covers both requests, which run in parallel; whichever callback arrives first
        // dismisses it.
        loadingDialog.show();
        getYuYueInfo();
        getShangkeData();
    }

    @Override
    protected void setListener() {
        // Changing the day only changes currentTime, so only the day's appointment list is fetched
        // again and the month's marked dates are kept.
        dayOnClickListener = new MyKBViewCalendarDayWithActivity.DayOnClickListener() {
            @Override
            public void dayOnClicked(CalendarDay day) {
                daySelected.copy(day);
                // Redrawing right after the copy moves the selection highlight at once, before the
                // list request comes back.
                updateCalendarPage();
                currentTime = day.day.getYear() + "-" + day.day.getMonthOfYear() + "-" + day.day.getDayOfMonth();
                loadingDialog.show();
                getShangkeData();
            }
        };
        llChooseMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseMonth();
            }
        });

    }

    /**
     * Opens a year-and-month picker. The range starts at January of the current year; on confirm,
     * the chosen month is loaded into the grid and its first day is loaded into the list.
     */
    public void chooseMonth() {
        Date date = new Date(System.currentTimeMillis());

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy ");
        String nowyear = formatter.format(date);
        // Double.parseDouble ignores the trailing space that the pattern adds, and the cast to int
        // drops the fraction, which is always zero here.
        year_int = (int) Double.parseDouble(nowyear);
        SimpleDateFormat formatterMouth = new SimpleDateFormat("MM ");
        String nowmouth = formatterMouth.format(date);
        mouth_int = (int) Double.parseDouble(nowmouth);
        SimpleDateFormat formatterday = new SimpleDateFormat("dd ");
        String nowday = formatterday.format(date);
        int day_int = (int) Double.parseDouble(nowday);

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are 0-based, so month 0 is January of the current year.
        startDate.set(year_int, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Calendar is lenient by default, so a month index above 11 rolls forward; opened in month
        // 6, index 16 becomes index 4 of year_int + 11.
        endDate.set(year_int + 10, mouth_int + 10, day_int);
        //时间选择器
        new TimePickerBuilder(MyKbActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String iimes = Util.getIimes(date);

                LocalDate now = new LocalDate();
                // The picker result is split on "-" with the year at index 0 and the month at
                // index 1, so Util.getIimes must return that order.
                int mouth = Integer.valueOf(iimes.split("-")[1]);
                int year = Integer.valueOf(iimes.split("-")[0]);
                // Moves today by the difference from the values saved when the picker opened. If
                // the picker opened in month 3 and month 7 of the next year is chosen, this adds 4
                // months and 1 year. Joda clamps the day, so day 31 moved into a 30-day month
                // lands on day 30.
                LocalDate localDate = now.plusMonths(mouth - mouth_int).plusYears(year - year_int);

                calendarMonth = MyConfig.getMonthIncludeThisDay(localDate);
                currentMonth = calendarMonth.firstDayOfCurrentMonth.getYear() + "-" + calendarMonth.firstDayOfCurrentMonth.getMonthOfYear();
                // The list jumps to day 1 of the chosen month, but daySelected is left unchanged,
                // so the highlight stays on the previous day.
                currentTime = calendarMonth.firstDayOfCurrentMonth.getYear() + "-" + calendarMonth.firstDayOfCurrentMonth.getMonthOfYear() + "-1";
                getYuYueInfo();
                getShangkeData();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setTextColorOut(Color.GRAY) //设置没有被选中项的颜色
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .build()
                .show();

    }

    /**
     * Fetches the marked dates for currentMonth and always ends in updateCalendarPage, so the grid
     * is redrawn even when the request fails.
     */
    public void getYuYueInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("month", currentMonth);
        // The sign argument is computed before its put runs, so the signature covers only user_id
        // and month.
        params.put("sign", SignUtil.sign(params, this));
        OkGo.post(Url.MY_APPOINTMENT_DATE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        loadingDialog.dismiss();
                        Gson gson = new Gson();
                        YuYueKeiShiResponse yuYueKeiShiResponse = gson.fromJson(data, YuYueKeiShiResponse.class);
                        // Only status 1 updates the marked dates. On any other status the
                        // calendar is redrawn for the current month without marked dates.
                        if (yuYueKeiShiResponse.status == 1) {
                            YuYueKeiShiResponse.DataBean dataBean = yuYueKeiShiResponse.data;
                            date = dataBean.date;
                        } else {
                            date = null;
                        }
                        updateCalendarPage();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        loadingDialog.dismiss();
                        date = null;
                        updateCalendarPage();
                    }
                });
    }

    /**
     * Fetches the appointments for the day in currentTime. If the status is not 1, or the request
     * fails, the adapter and the load layout keep what they showed before.
     */
    public void getShangkeData() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("date", currentTime);
        params.put("sign", SignUtil.sign(params, this));
        OkGo.post(Url.MY_APPOINTMENT)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        loadingDialog.dismiss();
                        Gson gson = new Gson();
                        MyYuYueListResponse yuYueKeiShiResponse = gson.fromJson(data, MyYuYueListResponse.class);
                        if (yuYueKeiShiResponse.status == 1) {
                            MyYuYueListResponse.DataBean dataBean = yuYueKeiShiResponse.data;
                            List<MyYuYueListResponse.DataBean.AppointmentsBean> appointments = dataBean.appointments;
                            myYuYueAdapter.setData(appointments);
                            // An empty list switches the load layout to its empty state, and a
                            // non-empty list switches it to the success state.
                            if (appointments.size() > 0) {
                                ldl.showSuccess();
                            } else {
                                ldl.showEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Fills the six week rows from calendarMonth. Rows 0 to 3 are always filled, so calendarWeeks
     * must hold at least four entries. Rows 4 and 5 get null when the month has no such week.
     */
    public void updateCalendarPage() {
        tvName.setText(currentMonth);
        fragmentCalendarBaseWeek0.setViewCalendarWeek(date, calendarMonth.calendarWeeks.get(0), calendarMonth.firstDayOfCurrentMonth.getMonthOfYear(), daySelected, dayOnClickListener);
        fragmentCalendarBaseWeek1.setViewCalendarWeek(date, calendarMonth.calendarWeeks.get(1), calendarMonth.firstDayOfCurrentMonth.getMonthOfYear(), daySelected, dayOnClickListener);
        fragmentCalendarBaseWeek2.setViewCalendarWeek(date, calendarMonth.calendarWeeks.get(2), calendarMonth.firstDayOfCurrentMonth.getMonthOfYear(), daySelected, dayOnClickListener);
        fragmentCalendarBaseWeek3.setViewCalendarWeek(date, calendarMonth.calendarWeeks.get(3), calendarMonth.firstDayOfCurrentMonth.getMonthOfYear(), daySelected, dayOnClickListener);
        // A month that fits in four rows passes null to both trailing rows here, and row 5 gets
        // null again below.
        if (calendarMonth.calendarWeeks.size() > 4) {
            fragmentCalendarBaseWeek4.setViewCalendarWeek(date, calendarMonth.calendarWeeks.get(4), calendarMonth.firstDayOfCurrentMonth.getMonthOfYear(), daySelected, dayOnClickListener);
        } else {
            fragmentCalendarBaseWeek4.setViewCalendarWeek(date, null, calendarMonth.firstDayOfCurrentMonth.getMonthOfYear(), daySelected, dayOnClickListener);
            fragmentCalendarBaseWeek5.setViewCalendarWeek(date, null, calendarMonth.firstDayOfCurrentMonth.getMonthOfYear(), daySelected, dayOnClickListener);
        }
        if (calendarMonth.calendarWeeks.size() > 5) {
            fragmentCalendarBaseWeek5.setViewCalendarWeek(date, calendarMonth.calendarWeeks.get(5), calendarMonth.firstDayOfCurrentMonth.getMonthOfYear(), daySelected, dayOnClickListener);
        } else {
            fragmentCalendarBaseWeek5.setViewCalendarWeek(date, null, calendarMonth.firstDayOfCurrentMonth.getMonthOfYear(), daySelected, dayOnClickListener);
        }
    }


    /**
     * 直播
     */
    @Override
    public void onLive(MyYuYueListResponse.DataBean.AppointmentsBean.LiveDataBean liveDatabean) {
        // A null bean is replaced by a new one, so the field reads below do not dereference null.
        if (liveDatabean == null) {
            liveDatabean = new MyYuYueListResponse.DataBean.AppointmentsBean.LiveDataBean();
        }
        String roomID = liveDatabean.roomID;
        long liveid;
        // An empty room ID means there is no live room to enter.
        if (TextUtils.isEmpty(roomID)) {
            showToast("暂无直播");
            return;
        } else {
            // The room ID must be a decimal number that fits in a long; Long.valueOf throws
            // NumberFormatException otherwise.
            liveid = Long.valueOf(roomID).longValue();
        }
        // The user's name, avatar and number from the bean go into the room as a student; SDK
        // errors are only shown as a toast.
        LiveSDKWithUI.enterRoom(this, liveid, liveDatabean.apiSign,
                new LiveSDKWithUI.LiveRoomUserModel(liveDatabean.userName, liveDatabean.userAvatar, String.valueOf(liveDatabean.userNumber), LPConstants.LPUserType.Student), new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                    @Override
                    public void onError(String s) {
                        showToast(s);
                    }
                });

    }

    /**
     * 回放
     */
    @Override
    public void onhf(MyYuYueListResponse.DataBean.AppointmentsBean.HfDataBean hfDataBean) {
        // Opens a playback room only when hf_status is exactly 100 and a room ID is present; a
        // null bean returns without a message.
        if (hfDataBean == null) {
            return;
        }
        int status = hfDataBean.hf_status;
        String hf_room_id = hfDataBean.hf_room_id;
        if (status != 100 || TextUtils.isEmpty(hf_room_id)) {
            showToast("暂无回放");
            return;
        }
        PBRoomUI.enterPBRoom(this,
                hf_room_id,
                hfDataBean.hf_token,
                "-1", new PBRoomUI.OnEnterPBRoomFailedListener() {
                    @Override
                    public void onEnterPBRoomFailed(String s) {
                        showToast(s);
                    }
                });
    }

    @Override
    public void onCancleYuYue(String id) {
        // The dialog is shown here and handed to DialogCallback in cancleYuYue.
        loadingDialog.show();
        cancleYuYue(id);
    }

    /**
     * Sends a signed cancel request for one appointment ID. On status 1 it reloads both the marked
     * dates and the day's list, so a removed date disappears from the grid.
     */
    public void cancleYuYue(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("appointment_id", id);
        params.put("sign", SignUtil.sign(params, this));
        OkGo.post(Url.CANCEL_APPOINTMENT)
                .params(params)
                .execute(new DialogCallback(MyKbActivity.this,loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 1) {
                                getYuYueInfo();
                                getShangkeData();
                            }
                            // The server message is shown for every parsed reply, success or not;
                            // a reply that is not valid JSON is only logged.
                            showToast(msg);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    protected int setContent() {
        return R.layout.activity_myyuyue;
    }
}
