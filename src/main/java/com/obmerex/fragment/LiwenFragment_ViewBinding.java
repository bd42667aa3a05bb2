/*
 * Binds LiwenFragment's WebView by id, throwing if the layout lacks it, and clears the field on
 * unbind, which may run only once.
 */
package com.obmerex.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class LiwenFragment_ViewBinding implements Unbinder {
  private LiwenFragment target;

  public LiwenFragment_ViewBinding(LiwenFragment target, View source) {
    this.target = target;

    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
  }

  @Override
  public void unbind() {
    LiwenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wb = null;
  }
}
