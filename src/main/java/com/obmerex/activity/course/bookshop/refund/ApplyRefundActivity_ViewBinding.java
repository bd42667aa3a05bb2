/*
 * Binds the views of the ApplyRefundActivity layout into the activity's fields, and clears them
 * again. The constructor lets the base binding fill its shared fields first. It then finds each id
 * under the source view, casts it to the declared widget type and stores it straight into the
 * target's field. unbind reverses this: it nulls the subclass fields and then hands over to the
 * base class. One instance serves one target, and unbind may complete only once.
 */
package com.obmerex.activity.course.bookshop.refund;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class ApplyRefundActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. It is set in the constructor and nulled by unbind, so a null value marks a
   * binding that has already been cleared.
   */
  private ApplyRefundActivity target;

  /**
   * Convenience constructor for an activity. The window's decor view is the root searched for
   * every id, so the layout must already be on the window before this runs.
   */
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target, View source) {
    // The base binding runs first so the fields it owns are bound before the subclass ones. unbind
    // mirrors this by calling the base class last.
    super(target, source);

    this.target = target;

    // Each lookup requires its view. ButterKnife's findRequiredViewAsType throws an
    // IllegalStateException naming the quoted field when the id is absent from the source tree or
    // the view is not of the given class. A layout change that drops or retypes one of these ids
    // therefore fails here at bind time, not later with a null.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvRefundReasonLabel = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason_label, "field 'tvRefundReasonLabel'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvRefundMoneyLabel = Utils.findRequiredViewAsType(source, R.id.tv_refund_money_label, "field 'tvRefundMoneyLabel'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.tvRefundDesLabel = Utils.findRequiredViewAsType(source, R.id.tv_refund_des_label, "field 'tvRefundDesLabel'", TextView.class);
    target.etRefundDes = Utils.findRequiredViewAsType(source, R.id.et_refund_des, "field 'etRefundDes'", EditText.class);
    target.llTakePhoto = Utils.findRequiredViewAsType(source, R.id.ll_take_photo, "field 'llTakePhoto'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rlRefundReason = Utils.findRequiredViewAsType(source, R.id.rl_refund_reason, "field 'rlRefundReason'", RelativeLayout.class);
    // The photo list is bound as a RecyclerView, so rv_add_photo in the layout must be that class
    // or a subclass.
    target.rvAddPhoto = Utils.findRequiredViewAsType(source, R.id.rv_add_photo, "field 'rvAddPhoto'", RecyclerView.class);
    target.tvRefundTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_refund_type_label, "field 'tvRefundTypeLabel'", TextView.class);
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    target.rlRefundType = Utils.findRequiredViewAsType(source, R.id.rl_refund_type, "field 'rlRefundType'", RelativeLayout.class);
    target.tvRefundStatusLabel = Utils.findRequiredViewAsType(source, R.id.tv_refund_status_label, "field 'tvRefundStatusLabel'", TextView.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.rlRefundStatus = Utils.findRequiredViewAsType(source, R.id.rl_refund_status, "field 'rlRefundStatus'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so nothing can reach the activity through this
    // object after unbind.
    this.target = null;

    // Nulling every field releases the views, so the activity no longer holds the view tree. Code
    // that touches these fields after unbind gets a NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvOrderNum = null;
    target.tvNum = null;
    target.tvRefundReasonLabel = null;
    target.tvRefundReason = null;
    target.tvRefundMoneyLabel = null;
    target.tvRefundMoney = null;
    target.tvRefundDesLabel = null;
    target.etRefundDes = null;
    target.llTakePhoto = null;
    target.tvSubmit = null;
    target.rlRefundReason = null;
    target.rvAddPhoto = null;
    target.tvRefundTypeLabel = null;
    target.tvRefundType = null;
    target.rlRefundType = null;
    target.tvRefundStatusLabel = null;
    target.tvRefundStatus = null;
    target.rlRefundStatus = null;

    // The base class clears its own fields last, the reverse of the constructor's order.
    super.unbind();
  }
}
