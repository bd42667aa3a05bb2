/*
 * Binds the tab bar, pager and title of a ZhentiListActivity into its BindView fields, searching
 * under the given view after the base binding has run. unbind clears those three fields first and
 * then calls the base unbind.
 */
package com.obmerex.activity.question;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class ZhentiListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZhentiListActivity target;

  public ZhentiListActivity_ViewBinding(ZhentiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhentiListActivity_ViewBinding(ZhentiListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhentiListActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
    target.tvTitle = null;

    super.unbind();
  }
}
