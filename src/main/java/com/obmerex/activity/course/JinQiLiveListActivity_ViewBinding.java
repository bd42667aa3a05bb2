/*
 * Connects JinQiLiveListActivity's view fields, including the ExpandableListView and the
 * LoadDataLayout, to views in its layout. One constructor takes the window's decor view as the
 * root. The other looks up each id as a required view of the field's type. unbind nulls every
 * field, then lets the base class clear its own bindings, and throws if the bindings were already
 * cleared.
 */
package com.obmerex.activity.course;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.bunny.android.library.LoadDataLayout;

public class JinQiLiveListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JinQiLiveListActivity target;

  public JinQiLiveListActivity_ViewBinding(JinQiLiveListActivity target) {
    // The lookup root is the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public JinQiLiveListActivity_ViewBinding(final JinQiLiveListActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong type fails here at binding time, and the error names the
    // quoted field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.elv = Utils.findRequiredViewAsType(source, R.id.elv, "field 'elv'", ExpandableListView.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    JinQiLiveListActivity target = this.target;
    // Clearing target first makes any later unbind fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.elv = null;
    target.ldl = null;

    super.unbind();
  }
}
