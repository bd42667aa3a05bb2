/*
 * Binds the activity's view fields to views found by id under a source view, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the source. The
 * two-argument constructor first hands off to the BaseActivity binding, then looks up each field
 * that TuiKuanDetailActivity annotates with @BindView. unbind nulls those same fields, and it can
 * run only once per binding.
 */
package com.obmerex.activity.course.bookshop.refund;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class TuiKuanDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the fields; setting it to null marks the binding as cleared.
   */
  private TuiKuanDetailActivity target;

  public TuiKuanDetailActivity_ViewBinding(TuiKuanDetailActivity target) {
    // The decor view holds the whole window content, so the lookups below need the activity's
    // layout inflated before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TuiKuanDetailActivity_ViewBinding(TuiKuanDetailActivity target, View source) {
    // Lets the BaseActivity binding do its part before this class looks up its own fields.
    super(target, source);

    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is missing or the view is not of the given
    // class, and its message names the field from the description string. A layout change
    // therefore fails at bind time rather than on first use.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.llCountdown = Utils.findRequiredViewAsType(source, R.id.ll_countdown, "field 'llCountdown'", LinearLayout.class);
    target.rlConcatKf = Utils.findRequiredViewAsType(source, R.id.rl_concat_kf, "field 'rlConcatKf'", RelativeLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvXdTime = Utils.findRequiredViewAsType(source, R.id.tv_xd_time, "field 'tvXdTime'", TextView.class);
    target.tvShType = Utils.findRequiredViewAsType(source, R.id.tv_sh_type, "field 'tvShType'", TextView.class);
    target.tvShStatus = Utils.findRequiredViewAsType(source, R.id.tv_sh_status, "field 'tvShStatus'", TextView.class);
    target.tvTkDetail = Utils.findRequiredViewAsType(source, R.id.tv_tk_detail, "field 'tvTkDetail'", TextView.class);
    target.tvTkReason = Utils.findRequiredViewAsType(source, R.id.tv_tk_reason, "field 'tvTkReason'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvModifyApply = Utils.findRequiredViewAsType(source, R.id.tv_modify_apply, "field 'tvModifyApply'", TextView.class);
    target.tvCancleApply = Utils.findRequiredViewAsType(source, R.id.tv_cancle_apply, "field 'tvCancleApply'", TextView.class);
    target.tvStatusMsg = Utils.findRequiredViewAsType(source, R.id.tv_status_msg, "field 'tvStatusMsg'", TextView.class);
    target.tvWriteWuliu = Utils.findRequiredViewAsType(source, R.id.tv_write_wuliu, "field 'tvWriteWuliu'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.tvRefundWhere = Utils.findRequiredViewAsType(source, R.id.tv_refund_where, "field 'tvRefundWhere'", TextView.class);
    target.tvFinishRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_finish_refund_money, "field 'tvFinishRefundMoney'", TextView.class);
    target.rlLianxiKf = Utils.findRequiredViewAsType(source, R.id.rl_lianxi_kf, "field 'rlLianxiKf'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'tvRefundNum'", TextView.class);
    target.tvFinishOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_finish_order_num, "field 'tvFinishOrderNum'", TextView.class);
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    target.llRefundFinish = Utils.findRequiredViewAsType(source, R.id.ll_refund_finish, "field 'llRefundFinish'", LinearLayout.class);
    target.rlNoRefund = Utils.findRequiredViewAsType(source, R.id.rl_no_refund, "field 'rlNoRefund'", RelativeLayout.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    // llBottom is looked up last although it is declared earlier in the activity; the order does
    // not matter because each lookup is independent.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TuiKuanDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to each of its bound views, the same fields the constructor
    // filled.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMin = null;
    target.llCountdown = null;
    target.rlConcatKf = null;
    target.tvOrderNum = null;
    target.tvXdTime = null;
    target.tvShType = null;
    target.tvShStatus = null;
    target.tvTkDetail = null;
    target.tvTkReason = null;
    target.tvCourseName = null;
    target.tvModifyApply = null;
    target.tvCancleApply = null;
    target.tvStatusMsg = null;
    target.tvWriteWuliu = null;
    target.tvRefundTime = null;
    target.tvRefundWhere = null;
    target.tvFinishRefundMoney = null;
    target.rlLianxiKf = null;
    target.rv = null;
    target.tvCount = null;
    target.tvTotalMoney = null;
    target.tvRefundNum = null;
    target.tvFinishOrderNum = null;
    target.tvRefundType = null;
    target.llRefundFinish = null;
    target.rlNoRefund = null;
    target.tvRefundMoney = null;
    target.llBottom = null;

    // The base binding's unbind runs after this class has cleared its own fields.
    super.unbind();
  }
}
