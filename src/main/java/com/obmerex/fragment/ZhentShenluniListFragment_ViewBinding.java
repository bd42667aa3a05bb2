/*
 * Connects ZhentShenluniListFragment to its layout. The constructor finds the required
 * ExpandableListView with id lv_zhenti under the given root view and stores it in target.lvZhenti.
 * unbind releases both the target and that field.
 */
package com.obmerex.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class ZhentShenluniListFragment_ViewBinding implements Unbinder {
  private ZhentShenluniListFragment target;

  public ZhentShenluniListFragment_ViewBinding(ZhentShenluniListFragment target, View source) {
    this.target = target;

    target.lvZhenti = Utils.findRequiredViewAsType(source, R.id.lv_zhenti, "field 'lvZhenti'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    ZhentShenluniListFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvZhenti = null;
  }
}
