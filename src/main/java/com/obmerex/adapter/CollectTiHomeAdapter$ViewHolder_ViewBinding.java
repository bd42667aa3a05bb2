/*
 * Wires the three TextViews of a CollectTiHomeAdapter row into its holder's fields, and clears
 * them again on unbind. The constructor needs a row view that contains all three ids, because each
 * lookup is required and throws when a view is missing or of another type.
 */
package com.obmerex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class CollectTiHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectTiHomeAdapter.ViewHolder target;

  @UiThread
  public CollectTiHomeAdapter$ViewHolder_ViewBinding(CollectTiHomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectTiHomeAdapter.ViewHolder target = this.target;
    // Unbinding twice is rejected: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCount = null;
    target.tvLook = null;
  }
}
