/*
 * Copies the list view and loading layout of an OrderGuoqiFragment out of its inflated view into
 * the fragment's fields, and unbind later sets both back to null. Unbind works once: it clears the
 * held target first, so a second call finds null and throws IllegalStateException.
 */
package com.obmerex.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.bunny.android.library.LoadDataLayout;

public class OrderGuoqiFragment_ViewBinding implements Unbinder {
  private OrderGuoqiFragment target;

  public OrderGuoqiFragment_ViewBinding(OrderGuoqiFragment target, View source) {
    this.target = target;

    target.lvPayed = Utils.findRequiredViewAsType(source, R.id.lv_payed, "field 'lvPayed'", ExpandableListView.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    OrderGuoqiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPayed = null;
    target.ldl = null;
  }
}
