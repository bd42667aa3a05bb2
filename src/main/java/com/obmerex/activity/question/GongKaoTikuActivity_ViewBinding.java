/*
 * Finds GongKaoTikuActivity's back icon, title, right-hand text and grid by id, stores them in its
 * fields and nulls them again on unbind. Each lookup throws if the id is absent or the view has
 * another type, and unbind throws if it is called a second time.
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

public class GongKaoTikuActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GongKaoTikuActivity target;

  @UiThread
  public GongKaoTikuActivity_ViewBinding(GongKaoTikuActivity target) {
    // Delegates to the two-argument constructor with the window's decor view as the root searched
    // for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongKaoTikuActivity_ViewBinding(GongKaoTikuActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    GongKaoTikuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.gridView = null;

    super.unbind();
  }
}
