/*
 * Binds CuoTikaActivity's back icon, title, right-hand text and GridView to its fields; unbind
 * nulls them once and then delegates to the base binding.
 */
package com.obmerex.activity.question;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class CuoTikaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CuoTikaActivity target;

  @UiThread
  public CuoTikaActivity_ViewBinding(CuoTikaActivity target) {
    // Searches from the decor view, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CuoTikaActivity_ViewBinding(CuoTikaActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Throws if gridView's id is missing or the view found is not a GridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    CuoTikaActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.gridView = null;

    super.unbind();
  }
}
