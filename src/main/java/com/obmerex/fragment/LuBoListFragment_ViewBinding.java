/*
 * Binds LuBoListFragment's expandable list and load-state layout by id and clears them on unbind.
 * A missing or mistyped view throws in the constructor, and a second unbind throws.
 */
package com.obmerex.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.bunny.android.library.LoadDataLayout;

public class LuBoListFragment_ViewBinding implements Unbinder {
  private LuBoListFragment target;

  public LuBoListFragment_ViewBinding(LuBoListFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ExpandableListView.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    LuBoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.ldl = null;
  }
}
