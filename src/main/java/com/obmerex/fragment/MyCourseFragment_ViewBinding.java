/*
 * Assigns the three views of a MyCourseFragment to its fields when constructed and clears them in
 * unbind. Each lookup fails fast if the view id is missing or has another type, and the quoted
 * field name appears in that error.
 */
package com.obmerex.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.bunny.android.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCourseFragment_ViewBinding implements Unbinder {
  private MyCourseFragment target;

  public MyCourseFragment_ViewBinding(MyCourseFragment target, View source) {
    this.target = target;

    target.rvMycourse = Utils.findRequiredViewAsType(source, R.id.rv_mycourse, "field 'rvMycourse'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    MyCourseFragment target = this.target;
    // unbind works once, because target is nulled on the first call and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMycourse = null;
    target.srl = null;
    target.ldl = null;
  }
}
