/*
 * Wires the activity's @BindView fields: the constructor looks up each id under the given root
 * view, checks its type and assigns it to the target field, after BaseActivity_ViewBinding has
 * bound its own fields. unbind nulls the same fields and then calls the base unbind. The
 * one-argument form uses the window's decor view as root, so the layout must already be set when
 * it runs.
 */
package com.obmerex.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class MyMaoKaoYuyueActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private MyMaoKaoYuyueActivity target;

  public MyMaoKaoYuyueActivity_ViewBinding(MyMaoKaoYuyueActivity target) {
    // Delegates with the decor view, so any view in the window's content can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public MyMaoKaoYuyueActivity_ViewBinding(MyMaoKaoYuyueActivity target, View source) {
    // The base class binds first, so its fields are ready before these are assigned.
    super(target, source);

    this.target = target;

    // The description string names the field in the error Butterknife raises when the id is
    // missing or the view has another type. Each id and class here must match the field's
    // @BindView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.llCountdown = Utils.findRequiredViewAsType(source, R.id.ll_countdown, "field 'llCountdown'", LinearLayout.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHs = Utils.findRequiredViewAsType(source, R.id.tv_hs, "field 'tvHs'", TextView.class);
    target.tvTotalTi = Utils.findRequiredViewAsType(source, R.id.tv_total_ti, "field 'tvTotalTi'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvHs1 = Utils.findRequiredViewAsType(source, R.id.tv_hs1, "field 'tvHs1'", TextView.class);
    target.tvTotalSign = Utils.findRequiredViewAsType(source, R.id.tv_total_sign, "field 'tvTotalSign'", TextView.class);
    target.tvYuyue = Utils.findRequiredViewAsType(source, R.id.tv_yuyue, "field 'tvYuyue'", TextView.class);
    target.tvTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_title0, "field 'tvTitle0'", TextView.class);
    target.rvHeadimg = Utils.findRequiredViewAsType(source, R.id.rv_headimg, "field 'rvHeadimg'", RecyclerView.class);
    target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tvStatusName'", TextView.class);
    target.llJiexike = Utils.findRequiredViewAsType(source, R.id.ll_jiexike, "field 'llJiexike'", LinearLayout.class);
    target.tvNoJiexi = Utils.findRequiredViewAsType(source, R.id.tv_no_jiexi, "field 'tvNoJiexi'", TextView.class);
    target.llHasJiexi = Utils.findRequiredViewAsType(source, R.id.ll_has_jiexi, "field 'llHasJiexi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyMaoKaoYuyueActivity target = this.target;
    // A second unbind fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSecond = null;
    target.llCountdown = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.tvTime = null;
    target.tvHs = null;
    target.tvTotalTi = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTime1 = null;
    target.tvHs1 = null;
    target.tvTotalSign = null;
    target.tvYuyue = null;
    target.tvTitle0 = null;
    target.rvHeadimg = null;
    target.llRank = null;
    target.tvStatusName = null;
    target.llJiexike = null;
    target.tvNoJiexi = null;
    target.llHasJiexi = null;

    // The base fields are released after this class's own, the reverse of the order used when
    // binding.
    super.unbind();
  }
}
