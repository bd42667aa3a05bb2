/*
 * Connects ZhiBoListFragment to its layout. The constructor finds the required ExpandableListView
 * (id lv) and LoadDataLayout (id ldl) under the root view and stores them in the target. unbind
 * nulls both fields and the stored target.
 */
package com.obmerex.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.bunny.android.library.LoadDataLayout;

public class ZhiBoListFragment_ViewBinding implements Unbinder {
  private ZhiBoListFragment target;

  public ZhiBoListFragment_ViewBinding(ZhiBoListFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ExpandableListView.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    ZhiBoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above and
    // throws.
    this.target = null;

    target.lv = null;
    target.ldl = null;
  }
}
