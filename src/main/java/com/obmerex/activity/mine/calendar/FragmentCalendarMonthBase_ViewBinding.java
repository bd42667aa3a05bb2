/*
 * Binds the views of a month-calendar layout into FragmentCalendarMonthBase's fields and releases
 * them on unbind, implementing ButterKnife's Unbinder directly with no base binding. The caller
 * must pass the fragment's inflated root as source, since no constructor finds it on its own. The
 * layout must supply seven day-header text views and six week rows, each a
 * ViewCalendarWeekWithActivity, alongside the title, sign and header views.
 */
package com.obmerex.activity.mine.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class FragmentCalendarMonthBase_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null afterwards marks the binding as
   * spent.
   */
  private FragmentCalendarMonthBase target;

  public FragmentCalendarMonthBase_ViewBinding(FragmentCalendarMonthBase target, View source) {
    this.target = target;

    // Any id absent under source, or bound to a view of another class, makes the lookup throw
    // IllegalStateException naming the quoted field, so the whole binding fails at construction.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    // Day labels use ids and fields numbered 1 to 7, while the week rows below run 0 to 5; keep
    // ids and field numbers matched when adding or moving views.
    target.fragmentCalendarBaseDayIndex1 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_day_index_1, "field 'fragmentCalendarBaseDayIndex1'", TextView.class);
    target.fragmentCalendarBaseDayIndex2 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_day_index_2, "field 'fragmentCalendarBaseDayIndex2'", TextView.class);
    target.fragmentCalendarBaseDayIndex3 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_day_index_3, "field 'fragmentCalendarBaseDayIndex3'", TextView.class);
    target.fragmentCalendarBaseDayIndex4 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_day_index_4, "field 'fragmentCalendarBaseDayIndex4'", TextView.class);
    target.fragmentCalendarBaseDayIndex5 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_day_index_5, "field 'fragmentCalendarBaseDayIndex5'", TextView.class);
    target.fragmentCalendarBaseDayIndex6 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_day_index_6, "field 'fragmentCalendarBaseDayIndex6'", TextView.class);
    target.fragmentCalendarBaseDayIndex7 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_day_index_7, "field 'fragmentCalendarBaseDayIndex7'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.fragmentCalendarBase = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base, "field 'fragmentCalendarBase'", LinearLayout.class);
    // All six week rows are required, so a layout with fewer rows fails to bind; each must be
    // declared as this custom view class or the type check fails.
    target.fragmentCalendarBaseWeek0 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_week_0, "field 'fragmentCalendarBaseWeek0'", ViewCalendarWeekWithActivity.class);
    target.fragmentCalendarBaseWeek1 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_week_1, "field 'fragmentCalendarBaseWeek1'", ViewCalendarWeekWithActivity.class);
    target.fragmentCalendarBaseWeek2 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_week_2, "field 'fragmentCalendarBaseWeek2'", ViewCalendarWeekWithActivity.class);
    target.fragmentCalendarBaseWeek3 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_week_3, "field 'fragmentCalendarBaseWeek3'", ViewCalendarWeekWithActivity.class);
    target.fragmentCalendarBaseWeek4 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_week_4, "field 'fragmentCalendarBaseWeek4'", ViewCalendarWeekWithActivity.class);
    target.fragmentCalendarBaseWeek5 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_base_week_5, "field 'fragmentCalendarBaseWeek5'", ViewCalendarWeekWithActivity.class);
    target.llChooseMonth = Utils.findRequiredViewAsType(source, R.id.ll_choose_month, "field 'llChooseMonth'", LinearLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentCalendarMonthBase target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected once the fragment's view is gone, even
    // if the fragment instance lives on; unlike the activity binding there is no super.unbind to
    // call.
    target.tvTitle = null;
    target.ivFinish = null;
    target.fragmentCalendarBaseDayIndex1 = null;
    target.fragmentCalendarBaseDayIndex2 = null;
    target.fragmentCalendarBaseDayIndex3 = null;
    target.fragmentCalendarBaseDayIndex4 = null;
    target.fragmentCalendarBaseDayIndex5 = null;
    target.fragmentCalendarBaseDayIndex6 = null;
    target.fragmentCalendarBaseDayIndex7 = null;
    target.tvSign = null;
    target.fragmentCalendarBase = null;
    target.fragmentCalendarBaseWeek0 = null;
    target.fragmentCalendarBaseWeek1 = null;
    target.fragmentCalendarBaseWeek2 = null;
    target.fragmentCalendarBaseWeek3 = null;
    target.fragmentCalendarBaseWeek4 = null;
    target.fragmentCalendarBaseWeek5 = null;
    target.llChooseMonth = null;
    target.rlHead = null;
  }
}
