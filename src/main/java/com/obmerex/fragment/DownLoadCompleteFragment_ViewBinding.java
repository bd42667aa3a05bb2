/*
 * Binds the two views of DownLoadCompleteFragment's layout to its fields by id in the constructor,
 * and unbind clears them again. findRequiredViewAsType fails at once if the inflated layout lacks
 * a view or holds it with another type, and a second unbind throws because target is already null.
 */
package com.obmerex.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.bunny.android.library.LoadDataLayout;

public class DownLoadCompleteFragment_ViewBinding implements Unbinder {
  private DownLoadCompleteFragment target;

  public DownLoadCompleteFragment_ViewBinding(DownLoadCompleteFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    DownLoadCompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ldl = null;
  }
}
