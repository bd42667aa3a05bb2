/*
 * Fills the five view fields of a row holder for a book inside an order by ID lookup when the
 * holder is constructed. It throws an exception naming the field if the item layout lacks a view
 * or holds the wrong type. unbind nulls the fields and throws if called a second time.
 */
package com.obmerex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BookOrderGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookOrderGoodsAdapter.ViewHolder target;

  public BookOrderGoodsAdapter$ViewHolder_ViewBinding(BookOrderGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The checked cast means the layout's iv_photo view must be a RoundedImageView, not just any
    // ImageView.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    BookOrderGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvCount = null;
    target.tvPrice = null;
  }
}
