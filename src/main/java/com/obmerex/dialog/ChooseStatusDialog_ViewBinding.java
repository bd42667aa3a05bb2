/*
 * Resolves the status dialog's seven view fields by id and expected type: the close icon, two
 * labels, two check icons and two row layouts. It nulls them on unbind.
 */
package com.obmerex.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class ChooseStatusDialog_ViewBinding implements Unbinder {
  private ChooseStatusDialog target;

  public ChooseStatusDialog_ViewBinding(ChooseStatusDialog target) {
    // Searches from the dialog window's decor view, which holds the inflated layout once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseStatusDialog_ViewBinding(ChooseStatusDialog target, View source) {
    this.target = target;

    // A missing id, or a view of another type, raises an exception that names the field.
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.ivType1 = Utils.findRequiredViewAsType(source, R.id.iv_type1, "field 'ivType1'", ImageView.class);
    target.ivType2 = Utils.findRequiredViewAsType(source, R.id.iv_type2, "field 'ivType2'", ImageView.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
    target.llType2 = Utils.findRequiredViewAsType(source, R.id.ll_type2, "field 'llType2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseStatusDialog target = this.target;
    // Once target is null, a further unbind throws, so unbinding works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.ivType1 = null;
    target.ivType2 = null;
    target.llType1 = null;
    target.llType2 = null;
  }
}
