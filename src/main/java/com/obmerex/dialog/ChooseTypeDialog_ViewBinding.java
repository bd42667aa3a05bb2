/*
 * Connects the seven @BindView fields of ChooseTypeDialog to their views by id and clears them
 * again on unbind. The one-argument constructor searches the dialog's decor view, so it finds the
 * views only once setContentView has run.
 */
package com.obmerex.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class ChooseTypeDialog_ViewBinding implements Unbinder {
  private ChooseTypeDialog target;

  public ChooseTypeDialog_ViewBinding(ChooseTypeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTypeDialog_ViewBinding(ChooseTypeDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view has another type, so a layout change fails at bind time instead of on first use.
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
    ChooseTypeDialog target = this.target;
    // A second unbind on the same instance throws, since target was nulled by the first.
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
