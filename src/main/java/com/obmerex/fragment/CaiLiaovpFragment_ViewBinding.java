/*
 * Binds CaiLiaovpFragment's title TextView and WebView fields from the inflated layout, failing if
 * either id is missing or has the wrong type. unbind nulls both fields and its own target
 * reference, so calling it twice throws IllegalStateException.
 */
package com.obmerex.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class CaiLiaovpFragment_ViewBinding implements Unbinder {
  private CaiLiaovpFragment target;

  public CaiLiaovpFragment_ViewBinding(CaiLiaovpFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
  }

  @Override
  public void unbind() {
    CaiLiaovpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wb = null;
  }
}
