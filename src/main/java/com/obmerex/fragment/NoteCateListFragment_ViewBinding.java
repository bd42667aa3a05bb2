/*
 * Fills NoteCateListFragment's rvNotes, srl and ldl from the inflated view when constructed and
 * nulls them in unbind, so those fields are set only between the two calls. Each lookup fails with
 * the quoted field name if the id is absent or has another view type.
 */
package com.obmerex.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.bunny.android.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoteCateListFragment_ViewBinding implements Unbinder {
  private NoteCateListFragment target;

  public NoteCateListFragment_ViewBinding(NoteCateListFragment target, View source) {
    this.target = target;

    target.rvNotes = Utils.findRequiredViewAsType(source, R.id.rv_notes, "field 'rvNotes'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    NoteCateListFragment target = this.target;
    // A repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotes = null;
    target.srl = null;
    target.ldl = null;
  }
}
