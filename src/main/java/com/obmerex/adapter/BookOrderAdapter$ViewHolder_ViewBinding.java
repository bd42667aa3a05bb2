/*
 * Connects each view field of a book-order row holder to its view in the inflated row, looking
 * each one up by resource ID and casting it to the field's type. ButterKnife.bind in the holder's
 * constructor creates this object, so every field is set before the adapter binds any data. unbind
 * clears the fields again and may run only once.
 */
package com.obmerex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class BookOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookOrderAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the row layout lacks that ID or holds a
   * different view type, so a layout mismatch shows up when the holder is created.
   */
  public BookOrderAdapter$ViewHolder_ViewBinding(BookOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
  }

  @Override
  public void unbind() {
    BookOrderAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNum = null;
    target.rvGoods = null;
    target.tvGoodsCount = null;
    target.tvTotalPrice = null;
    target.tvStatus = null;
    target.tvCancle = null;
    target.tvRefund = null;
  }
}
