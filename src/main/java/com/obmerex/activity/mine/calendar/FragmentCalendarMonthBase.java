package com.obmerex.activity.mine.calendar;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.obmerex.R;

/**
 * The month page whose views FragmentCalendarMonthBase_ViewBinding binds. Nothing shows it: the
 * timetable screen holds the same views itself.
 */
public class FragmentCalendarMonthBase extends Fragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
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
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.fragment_calendar_base)
    LinearLayout fragmentCalendarBase;
    @BindView(R.id.fragment_calendar_base_week_0)
    ViewCalendarWeekWithActivity fragmentCalendarBaseWeek0;
    @BindView(R.id.fragment_calendar_base_week_1)
    ViewCalendarWeekWithActivity fragmentCalendarBaseWeek1;
    @BindView(R.id.fragment_calendar_base_week_2)
    ViewCalendarWeekWithActivity fragmentCalendarBaseWeek2;
    @BindView(R.id.fragment_calendar_base_week_3)
    ViewCalendarWeekWithActivity fragmentCalendarBaseWeek3;
    @BindView(R.id.fragment_calendar_base_week_4)
    ViewCalendarWeekWithActivity fragmentCalendarBaseWeek4;
    @BindView(R.id.fragment_calendar_base_week_5)
    ViewCalendarWeekWithActivity fragmentCalendarBaseWeek5;
    @BindView(R.id.ll_choose_month)
    LinearLayout llChooseMonth;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
}
