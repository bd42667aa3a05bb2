/*
 * Looks up BookHomeFragment's grid and load-state views in the inflated layout and assigns them to
 * its fields. unbind sets both fields back to null and clears its own reference, so a second
 * unbind throws IllegalStateException.
 */
package com.obmerex.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.bunny.android.library.LoadDataLayout;

public class BookHomeFragment_ViewBinding implements Unbinder {
  private BookHomeFragment target;

  public BookHomeFragment_ViewBinding(BookHomeFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is absent or is not a RecyclerView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", RecyclerView.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    BookHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.ldl = null;
  }
}
