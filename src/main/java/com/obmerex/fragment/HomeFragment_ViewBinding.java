/*
 * Binds HomeFragment's view fields to views in an inflated layout by id, and clears them again on
 * unbind.
 */
package com.obmerex.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each lookup throws, naming the field, if the id is absent from source or the view has a
   * different type, so the layout must contain all nine views.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llProvince = Utils.findRequiredViewAsType(source, R.id.ll_province, "field 'llProvince'", LinearLayout.class);
    target.gvProvinces = Utils.findRequiredViewAsType(source, R.id.gv_provinces, "field 'gvProvinces'", GridView.class);
    target.llProvincesList = Utils.findRequiredViewAsType(source, R.id.ll_provinces_list, "field 'llProvincesList'", LinearLayout.class);
    target.rlProvince = Utils.findRequiredViewAsType(source, R.id.rl_province, "field 'rlProvince'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds references to these views once
    // bindings are cleared.
    target.tabLayout = null;
    target.vp = null;
    target.tvProvince = null;
    target.ivArrow = null;
    target.llProvince = null;
    target.gvProvinces = null;
    target.llProvincesList = null;
    target.rlProvince = null;
    target.llBottom = null;
  }
}
