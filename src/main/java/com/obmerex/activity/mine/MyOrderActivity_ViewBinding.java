/*
 * Finds the tab strip, back button and pager for MyOrderActivity by id and stores them in its
 * fields; unbind nulls them and then the base bindings.
 */
package com.obmerex.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * My order activity view binding
 *
 */
public class MyOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which marks the bindings as released.
   */
  private MyOrderActivity target;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent or the view is not a SlidingTabLayout; the same holds for the two
    // lookups after it.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.llBack = null;
    target.vp = null;

    super.unbind();
  }
}
