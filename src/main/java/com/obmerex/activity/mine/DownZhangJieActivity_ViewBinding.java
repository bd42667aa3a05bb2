/*
 * Finds DownZhangJieActivity's title text, video player and expandable list in the given root,
 * assigns them to its fields after the base class has bound its own views, and clears them again
 * on unbind.
 */
package com.obmerex.activity.mine;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class DownZhangJieActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DownZhangJieActivity target;

  public DownZhangJieActivity_ViewBinding(DownZhangJieActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public DownZhangJieActivity_ViewBinding(DownZhangJieActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
    target.elv = Utils.findRequiredViewAsType(source, R.id.elv, "field 'elv'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    DownZhangJieActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.jzVideo = null;
    target.elv = null;

    // The subclass's fields are cleared first, then the base class releases what it bound.
    super.unbind();
  }
}
