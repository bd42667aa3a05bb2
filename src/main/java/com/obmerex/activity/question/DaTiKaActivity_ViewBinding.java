/*
 * Binds DaTiKaActivity's back icon, title, right-hand text and grid from the layout and clears
 * them again. It follows the same order as the other bindings: the base class binds first, and on
 * unbind it is released last.
 */
package com.obmerex.activity.question;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class DaTiKaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DaTiKaActivity target;

  @UiThread
  public DaTiKaActivity_ViewBinding(DaTiKaActivity target) {
    // With no source view given, every lookup starts from the window's decor view, which holds the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaTiKaActivity_ViewBinding(DaTiKaActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    DaTiKaActivity target = this.target;
    // Throws on a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.gridView = null;

    super.unbind();
  }
}
