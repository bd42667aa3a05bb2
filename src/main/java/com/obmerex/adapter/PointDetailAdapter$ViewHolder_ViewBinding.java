/*
 * Fills the three TextView fields of PointDetailAdapter.ViewHolder from a row view, throwing if
 * any id is missing or has the wrong type, and clears them again in unbind.
 */
package com.obmerex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class PointDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PointDetailAdapter.ViewHolder target;

  @UiThread
  public PointDetailAdapter$ViewHolder_ViewBinding(PointDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the exception text when the view cannot be found or cast.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    PointDetailAdapter.ViewHolder target = this.target;
    // Bindings may be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvName = null;
    target.tvPoint = null;
  }
}
