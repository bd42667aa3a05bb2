/*
 * Draws one month of the booking calendar. onCreateView builds the month's weeks with MyConfig
 * from today plus the "month" argument, sets the title and fills the six week rows. Each row gets
 * the host's daySelected and the host itself as day listener, so a tap reaches
 * YuYueTimeActivity.dayOnClicked, which then calls updateCalendarPage on every page. The page
 * needs a YuYueTimeActivity host and a ViewPager as its container.
 */
package com.obmerex.activity.mine.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.activity.mine.YuYueTimeActivity;

import org.joda.time.LocalDate;

/**
 * A month page of YuYueTimeActivity's calendar pager: argument "month" is the month counted from
 * this one. A tapped day goes to the host, which keeps the chosen day; tapping the month goes to
 * the pager's next page.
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
    /**
     * Six rows is the most a month can need, since MyConfig yields four to six Monday-first weeks.
     */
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
    /**
     * Built once in onCreateView; updateCalendarPage only reads it.
     */
    private CalendarMonth calendarMonth;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar_month_base, container, false);
        ButterKnife.bind(this, view);
        // plusMonths clamps the day, so argument 1 on the 31st of January gives the last day of
        // February. MyConfig only takes the month from that day, so the clamp does not change the
        // weeks.
        calendarMonth = MyConfig.getMonthIncludeThisDay(new LocalDate().plusMonths(getArguments().getInt("month")));
        // The title is the year followed by 年, then the unpadded month number followed by 月.
        tvTitle.setText(calendarMonth.firstDayOfCurrentMonth.getYear() + "年" + calendarMonth.firstDayOfCurrentMonth.getMonthOfYear() + "月");
        // The container is cast to ViewPager, so this fragment has to be added by a pager adapter;
        // the month tap moves that same pager.
        final ViewPager pager = (ViewPager) container;
        //点击月份切换到下一个月，最后一页回到第一页
        llChooseMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index wraps: with 2 pages, page 0 goes to 1 and page 1 goes back to 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount());
            }
        });
        // The page is drawn once here; later redraws come from the host after a day tap.
        updateCalendarPage();
        return view;
    }

    /**
     * Draws the weeks with the host's chosen day; the rows after the month's last week are hidden.
     */
    public void updateCalendarPage() {
        // The host's daySelected is the one object that all pages compare against, so a page drawn
        // after a tap shows the new day.
        YuYueTimeActivity host = (YuYueTimeActivity) getActivity();
        ViewCalendarWeekWithActivity[] weeks = {fragmentCalendarBaseWeek0, fragmentCalendarBaseWeek1, fragmentCalendarBaseWeek2,
                fragmentCalendarBaseWeek3, fragmentCalendarBaseWeek4, fragmentCalendarBaseWeek5};
        for (int i = 0; i < weeks.length; i++) {
            // A null first argument means no day gets the appointment dot. Rows past the month's
            // week count get a null week and hide, so a five-week month hides row 5. The shown
            // month is passed so that days of other months are dimmed.
            weeks[i].setViewCalendarWeek(null, i < calendarMonth.calendarWeeks.size() ? calendarMonth.calendarWeeks.get(i) : null,
                    calendarMonth.firstDayOfCurrentMonth.getMonthOfYear(), host.daySelected, host);
        }
    }
}
