/*
 * Resolves LianxiKfDialog's confirm and cancel views by id, throwing IllegalStateException naming
 * the field if one is missing, and nulls both on unbind. Click handling is set up by the dialog
 * itself.
 */
package com.obmerex.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class LianxiKfDialog_ViewBinding implements Unbinder {
  private LianxiKfDialog target;

  public LianxiKfDialog_ViewBinding(LianxiKfDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public LianxiKfDialog_ViewBinding(LianxiKfDialog target, View source) {
    this.target = target;

    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
  }

  @Override
  public void unbind() {
    LianxiKfDialog target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;
    target.tvCancle = null;
  }
}
