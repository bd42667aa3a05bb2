/*
 * Binds the record home screen's back button, tab bar and pager by id under the given root,
 * checking each type; unbind nulls them, and a second unbind throws. The one-argument constructor
 * binds against the window's decor view.
 */
package com.obmerex.activity.question;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class ZuoTiJiluActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZuoTiJiluActivity target;

  public ZuoTiJiluActivity_ViewBinding(ZuoTiJiluActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZuoTiJiluActivity_ViewBinding(ZuoTiJiluActivity target, View source) {
    // The base activity's views are bound before these and released after them in unbind.
    super(target, source);

    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tablayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ZuoTiJiluActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tablayout = null;
    target.vp = null;

    super.unbind();
  }
}
