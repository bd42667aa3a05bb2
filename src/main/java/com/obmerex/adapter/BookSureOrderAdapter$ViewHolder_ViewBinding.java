/*
 * Connects the five view fields of a confirm-order book row holder to the views in its item layout
 * by resource ID, with a checked cast per field. It runs from the holder's constructor through
 * ButterKnife.bind. unbind clears the fields and throws IllegalStateException if they were already
 * cleared.
 */
package com.obmerex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class BookSureOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookSureOrderAdapter.ViewHolder target;

  public BookSureOrderAdapter$ViewHolder_ViewBinding(BookSureOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Here the layout's iv_photo view only needs to be some ImageView for the checked cast to
    // pass.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSubName = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tvSubName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    BookSureOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvName = null;
    target.tvSubName = null;
    target.tvPrice = null;
    target.tvCount = null;
  }
}
