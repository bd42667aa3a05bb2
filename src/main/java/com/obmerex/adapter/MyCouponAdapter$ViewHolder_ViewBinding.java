/*
 * Connects the eight view fields of a MyCouponAdapter.ViewHolder to views inside its item layout
 * and later detaches them. The constructor fills every field from the given root view, and unbind
 * sets them all back to null, so a binding can be cleared exactly once.
 */
package com.obmerex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class MyCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, and that null marks the binding
   * as cleared.
   */
  private MyCouponAdapter.ViewHolder target;

  @UiThread
  public MyCouponAdapter$ViewHolder_ViewBinding(MyCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view for the id and casts the result to the given class; the
    // quoted text names the field in the error raised when that view is absent.
    target.tvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
    target.tvDiyongjuan = Utils.findRequiredViewAsType(source, R.id.tv_diyongjuan, "field 'tvDiyongjuan'", TextView.class);
    target.tvManjian = Utils.findRequiredViewAsType(source, R.id.tv_manjian, "field 'tvManjian'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.goUse = Utils.findRequiredViewAsType(source, R.id.go_use, "field 'goUse'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponAdapter.ViewHolder target = this.target;
    // A second unbind call finds null here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDanwei = null;
    target.tvDiyongjuan = null;
    target.tvManjian = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.goUse = null;
    target.ivStatus = null;
    target.rlBg = null;
  }
}
