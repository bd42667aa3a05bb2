/*
 * Sets NotesHomeFragment's tabLayout, vp and ivGoPublish from the inflated view in the constructor
 * and nulls them in unbind. The quoted field name appears in the error if an id is missing or has
 * another view type.
 */
package com.obmerex.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.flyco.tablayout.SlidingTabLayout;

public class NotesHomeFragment_ViewBinding implements Unbinder {
  private NotesHomeFragment target;

  public NotesHomeFragment_ViewBinding(NotesHomeFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivGoPublish = Utils.findRequiredViewAsType(source, R.id.iv_go_publish, "field 'ivGoPublish'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotesHomeFragment target = this.target;
    // unbind may run once; the cleared target makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
    target.ivGoPublish = null;
  }
}
