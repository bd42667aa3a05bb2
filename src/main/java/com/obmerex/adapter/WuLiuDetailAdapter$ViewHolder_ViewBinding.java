/*
 * Connects the fields of WuLiuDetailAdapter.ViewHolder to their views. ButterKnife.bind finds this
 * class by the holder's binary name plus "_ViewBinding". The constructor looks up four views by id
 * and stores them in the holder. unbind clears them again and may run only once.
 */
package com.obmerex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class WuLiuDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WuLiuDetailAdapter.ViewHolder target;

  public WuLiuDetailAdapter$ViewHolder_ViewBinding(WuLiuDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws at bind time with
    // the quoted field name in the message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    WuLiuDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivPhoto = null;
    target.line = null;
    target.tvAddress = null;
  }
}
