/*
 * Connects the views of one BookCartAdapter cart row to the ViewHolder fields of the same names,
 * and lets them go again on unbind.
 */
package com.obmerex.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class BookCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookCartAdapter.ViewHolder target;

  public BookCartAdapter$ViewHolder_ViewBinding(BookCartAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: Utils.findRequiredViewAsType throws if the id is missing from the
    // row or the view is not of the given class, and uses the quoted field name in the message.
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cbChoose'", CheckBox.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSubName = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tvSubName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivJian = Utils.findRequiredViewAsType(source, R.id.iv_jian, "field 'ivJian'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    BookCartAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.cbChoose = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvSubName = null;
    target.tvPrice = null;
    target.ivJian = null;
    target.tvCount = null;
    target.ivAdd = null;
  }
}
