/*
 * Connects MyDownLoadActivity's annotated view fields to views found by id under a root view, and
 * clears them on unbind. The one-argument constructor uses the activity window's decor view as
 * that root. Each lookup throws an exception naming the field when the id is missing or has the
 * wrong type.
 */
package com.obmerex.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class MyDownLoadActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private MyDownLoadActivity target;

  @UiThread
  public MyDownLoadActivity_ViewBinding(MyDownLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDownLoadActivity_ViewBinding(MyDownLoadActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is checked against the declared field type, so a layout change to another view
    // class fails here rather than at first use.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.cbDeleteAll = Utils.findRequiredViewAsType(source, R.id.cb_delete_all, "field 'cbDeleteAll'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MyDownLoadActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity keeps no view references after unbinding. The base
    // unbind then clears the fields it bound itself.
    target.tabLayout = null;
    target.vp = null;
    target.llDelete = null;
    target.ivBack = null;
    target.tvDelete = null;
    target.rlBottom = null;
    target.cbDeleteAll = null;

    super.unbind();
  }
}
