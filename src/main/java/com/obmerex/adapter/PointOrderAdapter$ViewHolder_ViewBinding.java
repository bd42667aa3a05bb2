/*
 * Assigns the ten row views of PointOrderAdapter.ViewHolder, one image and nine TextViews, from
 * the source view by id, and nulls them all again in unbind. Each lookup is required, so a layout
 * missing any id or holding a view of another type fails at construction. The target is dropped
 * first on unbind, so the bindings can be cleared only once.
 */
package com.obmerex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PointOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PointOrderAdapter.ViewHolder target;

  @UiThread
  public PointOrderAdapter$ViewHolder_ViewBinding(PointOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears in the exception message if the id is absent or the view is of
    // another type.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointOrderAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNum = null;
    target.ivPhoto = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvGoodsCount = null;
    target.tvTotalPrice = null;
    target.tvCancle = null;
    target.tvStatus = null;
  }
}
