/*
 * Looks up the ten title-bar, menu, grid and ad views of a TiKuFragment by id in its inflated view
 * and stores them in the fragment's fields, and unbind clears all ten fields. The constructor must
 * run before any fragment code uses these fields, and unbind may run only once.
 */
package com.obmerex.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class TiKuFragment_ViewBinding implements Unbinder {
  private TiKuFragment target;

  public TiKuFragment_ViewBinding(TiKuFragment target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing id or a view of another type fails
    // with an error that points at that field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.rvAd = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'rvAd'", RecyclerView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    TiKuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets its target before clearing the fields, so a second unbind call throws
    // instead of clearing again.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llBack = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.gridView = null;
    target.rvAd = null;
    target.lv = null;
  }
}
