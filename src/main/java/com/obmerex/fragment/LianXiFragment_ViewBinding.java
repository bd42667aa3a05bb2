/*
 * Binds LianXiFragment's list and load-state views by id and clears them on unbind. A missing or
 * mistyped view throws in the constructor, and a second unbind throws because target is already
 * null.
 */
package com.obmerex.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.bunny.android.library.LoadDataLayout;

public class LianXiFragment_ViewBinding implements Unbinder {
  private LianXiFragment target;

  public LianXiFragment_ViewBinding(LianXiFragment target, View source) {
    this.target = target;

    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    LianXiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestion = null;
    target.ldl = null;
  }
}
