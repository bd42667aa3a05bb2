/*
 * Copies the question recycler view of a WenTiListFragment out of its inflated view into the
 * fragment's field, and unbind sets it back to null. Unbind works once: it drops the held target
 * first, so a second call throws IllegalStateException.
 */
package com.obmerex.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class WenTiListFragment_ViewBinding implements Unbinder {
  private WenTiListFragment target;

  public WenTiListFragment_ViewBinding(WenTiListFragment target, View source) {
    this.target = target;

    target.rvWenti = Utils.findRequiredViewAsType(source, R.id.rv_wenti, "field 'rvWenti'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WenTiListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWenti = null;
  }
}
