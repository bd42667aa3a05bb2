/*
 * Binds the five views of GongKaoFragment's layout to its fields by id: the banner, the two lists,
 * the refresh layout and the image shown when there are no banner items. Each lookup is required
 * and checked against the field's type, so a layout missing one of these ids fails at
 * construction. unbind clears all five fields and drops target, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.obmerex.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class GongKaoFragment_ViewBinding implements Unbinder {
  private GongKaoFragment target;

  public GongKaoFragment_ViewBinding(GongKaoFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvKecheng = Utils.findRequiredViewAsType(source, R.id.rv_kecheng, "field 'rvKecheng'", RecyclerView.class);
    target.rvCate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'rvCate'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.icBanner = Utils.findRequiredViewAsType(source, R.id.ic_banner, "field 'icBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    GongKaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvKecheng = null;
    target.rvCate = null;
    target.srl = null;
    target.icBanner = null;
  }
}
