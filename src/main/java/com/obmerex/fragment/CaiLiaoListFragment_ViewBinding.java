/*
 * Assigns CaiLiaoListFragment's ViewPager field from the inflated layout and clears it on unbind.
 * The constructor fails if R.id.vp_cailiao is absent or is not a ViewPager. A second unbind finds
 * target null and throws.
 */
package com.obmerex.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class CaiLiaoListFragment_ViewBinding implements Unbinder {
  private CaiLiaoListFragment target;

  public CaiLiaoListFragment_ViewBinding(CaiLiaoListFragment target, View source) {
    this.target = target;

    target.vpCailiao = Utils.findRequiredViewAsType(source, R.id.vp_cailiao, "field 'vpCailiao'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CaiLiaoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpCailiao = null;
  }
}
