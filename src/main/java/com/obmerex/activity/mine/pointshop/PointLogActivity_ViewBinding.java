/*
 * Butter Knife binding for PointLogActivity. The constructor finds the title TextView by id and
 * assigns it to the activity. unbind() nulls it again before the base binding clears its own
 * views.
 */
package com.obmerex.activity.mine.pointshop;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class PointLogActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PointLogActivity target;

  public PointLogActivity_ViewBinding(PointLogActivity target) {
    // With no root view given, the lookup runs over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PointLogActivity_ViewBinding(PointLogActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PointLogActivity target = this.target;
    // target is the only record of a live binding; a repeated unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    super.unbind();
  }
}
