/*
 * Copies the recycler view and loading layout of a PointOrderFragment out of its inflated view
 * into the fragment's fields, and unbind sets both back to null. Unbind works once: it drops the
 * held target first, so a second call throws IllegalStateException.
 */
package com.obmerex.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.bunny.android.library.LoadDataLayout;

public class PointOrderFragment_ViewBinding implements Unbinder {
  private PointOrderFragment target;

  public PointOrderFragment_ViewBinding(PointOrderFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    PointOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ldl = null;
  }
}
