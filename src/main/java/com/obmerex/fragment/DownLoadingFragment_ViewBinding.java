/*
 * Looks up rv and ldl by id in the inflated view and assigns them to DownLoadingFragment's fields;
 * unbind nulls them and throws IllegalStateException when called a second time. Each required
 * lookup fails at once if the view is missing or has another type.
 */
package com.obmerex.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.bunny.android.library.LoadDataLayout;

public class DownLoadingFragment_ViewBinding implements Unbinder {
  private DownLoadingFragment target;

  public DownLoadingFragment_ViewBinding(DownLoadingFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    DownLoadingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ldl = null;
  }
}
