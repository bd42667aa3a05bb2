/*
 * Assigns the dialog's tvSure and tvCancle fields from an id lookup under a source view and nulls
 * them again in unbind.
 */
package com.obmerex.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class CancleYuYueDialog_ViewBinding implements Unbinder {
  private CancleYuYueDialog target;

  public CancleYuYueDialog_ViewBinding(CancleYuYueDialog target) {
    // Takes the dialog window's decor view as the root, which contains the ids only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CancleYuYueDialog_ViewBinding(CancleYuYueDialog target, View source) {
    this.target = target;

    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
  }

  @Override
  public void unbind() {
    CancleYuYueDialog target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;
    target.tvCancle = null;
  }
}
