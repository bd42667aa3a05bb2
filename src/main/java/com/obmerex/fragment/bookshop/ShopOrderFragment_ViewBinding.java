/*
 * Binds ShopOrderFragment's RecyclerView and LoadDataLayout fields to views found by id, and
 * clears them in unbind, which throws if called twice.
 */
package com.obmerex.fragment.bookshop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.bunny.android.library.LoadDataLayout;

public class ShopOrderFragment_ViewBinding implements Unbinder {
  private ShopOrderFragment target;

  public ShopOrderFragment_ViewBinding(ShopOrderFragment target, View source) {
    this.target = target;

    // Throws at bind time if rv or ldl is missing from the layout or is of another class.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    ShopOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ldl = null;
  }
}
