/*
 * Connects the views in the timetable layout to the fields of a MyKbActivity, and clears those
 * fields again on unbind. The base binding runs first with the same root view. Each listed field
 * is then looked up by id and cast to its declared type. The one-argument constructor uses the
 * window's decor view as that root.
 */
package com.obmerex.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.obmerex.activity.mine.calendar.MyKBViewCalendarWeekWithActivity;
import com.obmerex.widget.MyListView;
import com.bunny.android.library.LoadDataLayout;

public class MyKbActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are bound; set to null by unbind, which also marks the binding as
   * cleared.
   */
  private MyKbActivity target;

  /**
   * Looks views up from the whole window, so the content view must already be set before this
   * runs.
   */
  public MyKbActivity_ViewBinding(MyKbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The super call binds the base activity's views before this class assigns its own fields.
   */
  public MyKbActivity_ViewBinding(MyKbActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // layout or the view has another type, so a layout change shows up here by name.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.lvYuyue = Utils.findRequiredViewAsType(source, R.id.lv_yuyue, "field 'lvYuyue'", MyListView.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.llChooseMonth = Utils.findRequiredViewAsType(source, R.id.ll_choose_month, "field 'llChooseMonth'", LinearLayout.class);
    // The seven weekday header labels, day_index_1 to day_index_7, are bound here.
    target.fragmentCalendarBaseDayIndex1 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_day_index_1, "field 'fragmentCalendarBaseDayIndex1'", TextView.class);
    target.fragmentCalendarBaseDayIndex2 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_day_index_2, "field 'fragmentCalendarBaseDayIndex2'", TextView.class);
    target.fragmentCalendarBaseDayIndex3 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_day_index_3, "field 'fragmentCalendarBaseDayIndex3'", TextView.class);
    target.fragmentCalendarBaseDayIndex4 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_day_index_4, "field 'fragmentCalendarBaseDayIndex4'", TextView.class);
    target.fragmentCalendarBaseDayIndex5 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_day_index_5, "field 'fragmentCalendarBaseDayIndex5'", TextView.class);
    target.fragmentCalendarBaseDayIndex6 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_day_index_6, "field 'fragmentCalendarBaseDayIndex6'", TextView.class);
    target.fragmentCalendarBaseDayIndex7 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_day_index_7, "field 'fragmentCalendarBaseDayIndex7'", TextView.class);
    // The six week-row views are bound here; updateCalendarPage writes to every one of them on
    // each redraw.
    target.fragmentCalendarBaseWeek0 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_week_0, "field 'fragmentCalendarBaseWeek0'", MyKBViewCalendarWeekWithActivity.class);
    target.fragmentCalendarBaseWeek1 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_week_1, "field 'fragmentCalendarBaseWeek1'", MyKBViewCalendarWeekWithActivity.class);
    target.fragmentCalendarBaseWeek2 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_week_2, "field 'fragmentCalendarBaseWeek2'", MyKBViewCalendarWeekWithActivity.class);
    target.fragmentCalendarBaseWeek3 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_week_3, "field 'fragmentCalendarBaseWeek3'", MyKBViewCalendarWeekWithActivity.class);
    target.fragmentCalendarBaseWeek4 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_week_4, "field 'fragmentCalendarBaseWeek4'", MyKBViewCalendarWeekWithActivity.class);
    target.fragmentCalendarBaseWeek5 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_week_5, "field 'fragmentCalendarBaseWeek5'", MyKBViewCalendarWeekWithActivity.class);
    target.fragmentCalendarBase = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base, "field 'fragmentCalendarBase'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  /**
   * Clears every bound field so the activity no longer holds its views. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    MyKbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call fails at the null check instead
    // of clearing fields twice.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.lvYuyue = null;
    target.ivFinish = null;
    target.llChooseMonth = null;
    target.fragmentCalendarBaseDayIndex1 = null;
    target.fragmentCalendarBaseDayIndex2 = null;
    target.fragmentCalendarBaseDayIndex3 = null;
    target.fragmentCalendarBaseDayIndex4 = null;
    target.fragmentCalendarBaseDayIndex5 = null;
    target.fragmentCalendarBaseDayIndex6 = null;
    target.fragmentCalendarBaseDayIndex7 = null;
    target.fragmentCalendarBaseWeek0 = null;
    target.fragmentCalendarBaseWeek1 = null;
    target.fragmentCalendarBaseWeek2 = null;
    target.fragmentCalendarBaseWeek3 = null;
    target.fragmentCalendarBaseWeek4 = null;
    target.fragmentCalendarBaseWeek5 = null;
    target.fragmentCalendarBase = null;
    target.tvName = null;
    target.ldl = null;

    // The base binding is released last, after this class's own fields are cleared.
    super.unbind();
  }
}
