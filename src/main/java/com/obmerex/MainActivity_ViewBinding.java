/*
 * Binds MainActivity's view fields to the views with matching ids and clears them again on unbind.
 * The constructor runs the base binding first, then looks up each required view, failing with an
 * error naming the field if the view is absent or of the wrong type.
 */
package com.obmerex;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.obmerex.activity.BaseActivity_ViewBinding;
import com.obmerex.widget.NoScrollViewPages;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPages.class);
    // line is taken as a plain View, so no type check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tabHome = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabHome'", RadioButton.class);
    target.tabBroadcast = Utils.findRequiredViewAsType(source, R.id.tab_broadcast, "field 'tabBroadcast'", RadioButton.class);
    target.tabRecharge = Utils.findRequiredViewAsType(source, R.id.tab_Recharge, "field 'tabRecharge'", RadioButton.class);
    target.tabCircle = Utils.findRequiredViewAsType(source, R.id.tab_circle, "field 'tabCircle'", RadioButton.class);
    target.tabMy = Utils.findRequiredViewAsType(source, R.id.tab_My, "field 'tabMy'", RadioButton.class);
    target.rgMainTab = Utils.findRequiredViewAsType(source, R.id.rgMainTab, "field 'rgMainTab'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.line = null;
    target.tabHome = null;
    target.tabBroadcast = null;
    target.tabRecharge = null;
    target.tabCircle = null;
    target.tabMy = null;
    target.rgMainTab = null;

    // The base class is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
