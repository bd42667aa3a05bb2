/*
 * Assigns NoPayFragment's lvPayed and ldl from the inflated view in the constructor and nulls them
 * in unbind. A missing or mistyped view makes the lookup fail with the quoted field name.
 */
package com.obmerex.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.bunny.android.library.LoadDataLayout;

public class NoPayFragment_ViewBinding implements Unbinder {
  private NoPayFragment target;

  public NoPayFragment_ViewBinding(NoPayFragment target, View source) {
    this.target = target;

    target.lvPayed = Utils.findRequiredViewAsType(source, R.id.lv_payed, "field 'lvPayed'", ExpandableListView.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    NoPayFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPayed = null;
    target.ldl = null;
  }
}
