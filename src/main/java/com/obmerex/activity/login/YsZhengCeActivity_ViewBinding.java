/*
 * Connects YsZhengCeActivity's annotated fields to views in its layout and clears them again on
 * unbind. The constructor looks up each required id under the given root and casts it. unbind
 * nulls the same fields and then lets the base binding release its own.
 */
package com.obmerex.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.obmerex.widget.LollipopFixedWebView;

public class YsZhengCeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YsZhengCeActivity target;

  @UiThread
  public YsZhengCeActivity_ViewBinding(YsZhengCeActivity target) {
    // With no explicit root, the window's decor view is searched, so every id must be present in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YsZhengCeActivity_ViewBinding(YsZhengCeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", LollipopFixedWebView.class);
  }

  @Override
  public void unbind() {
    YsZhengCeActivity target = this.target;
    // A second unbind call fails fast instead of touching an activity whose references were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.wb = null;

    // Subclass fields are cleared before the base binding runs its own cleanup.
    super.unbind();
  }
}
