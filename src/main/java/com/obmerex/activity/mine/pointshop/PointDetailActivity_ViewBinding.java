/*
 * Butter Knife binding for PointDetailActivity. The constructor finds the title text, the
 * RecyclerView and the LoadDataLayout by id under the given root view and stores them in the
 * activity's fields. unbind() clears those fields and then hands off to the base binding.
 */
package com.obmerex.activity.mine.pointshop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.bunny.android.library.LoadDataLayout;

public class PointDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PointDetailActivity target;

  /**
   * Binds against the activity's decor view, so the ids are looked up across the whole window.
   */
  public PointDetailActivity_ViewBinding(PointDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointDetailActivity_ViewBinding(PointDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    PointDetailActivity target = this.target;
    // A second unbind() finds target already null and throws, so the fields are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.ldl = null;

    super.unbind();
  }
}
