/*
 * Binds tabLayout and vp of ShenLunListActivity by id, from a given source view or from the
 * activity's decor view. findRequiredViewAsType checks that each view exists and has the expected
 * type. unbind nulls both fields and the stored target before delegating to the base class.
 */
package com.obmerex.activity.question;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class ShenLunListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShenLunListActivity target;

  @UiThread
  public ShenLunListActivity_ViewBinding(ShenLunListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenLunListActivity_ViewBinding(ShenLunListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShenLunListActivity target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;

    super.unbind();
  }
}
