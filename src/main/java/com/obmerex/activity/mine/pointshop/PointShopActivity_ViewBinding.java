/*
 * Butter Knife binding for PointShopActivity. The constructor looks up the title, the right-hand
 * title text and the product GridView by id and writes them into the activity. unbind() nulls all
 * three, then lets the base binding release its views.
 */
package com.obmerex.activity.mine.pointshop;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class PointShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PointShopActivity target;

  public PointShopActivity_ViewBinding(PointShopActivity target) {
    // Uses the decor view as root, so all three ids must exist in the window's layout.
    this(target, target.getWindow().getDecorView());
  }

  public PointShopActivity_ViewBinding(PointShopActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    PointShopActivity target = this.target;
    // Guards against a second unbind(); target is set to null straight after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.gridView = null;

    super.unbind();
  }
}
