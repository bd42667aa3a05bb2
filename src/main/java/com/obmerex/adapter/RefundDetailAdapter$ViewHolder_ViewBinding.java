/*
 * Fills the seven view fields of RefundDetailAdapter.ViewHolder from a row layout and can clear
 * them again. The constructor finds each id under the source view and casts it to the field's
 * type. unbind may be called only once; after that, every one of those holder fields is null.
 */
package com.obmerex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class RefundDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which sets it to null so that a second unbind call is caught and rejected.
   */
  private RefundDetailAdapter.ViewHolder target;

  public RefundDetailAdapter$ViewHolder_ViewBinding(RefundDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes a description naming the field, so a missing or mismatched id fails at
    // bind time with that name, not later as a null view.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvApplyRefund = Utils.findRequiredViewAsType(source, R.id.tv_apply_refund, "field 'tvApplyRefund'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvTitle = null;
    target.llMiddle = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvOrderNum = null;
    target.tvApplyRefund = null;
  }
}
