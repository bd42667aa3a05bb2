/*
 * Binds the detail activity's view fields to views found by resource ID, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor lets the parent binding run first, then fills each field with a required lookup.
 * unbind may run only once: it nulls this binding's fields, then hands off to the parent's unbind.
 */
package com.obmerex.activity.question;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.obmerex.widget.MyListView;

public class LianXiJieXiDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind; null marks the binding as cleared.
   */
  private LianXiJieXiDetailActivity target;

  public LianXiJieXiDetailActivity_ViewBinding(LianXiJieXiDetailActivity target) {
    // Defaults the search root to the whole window, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LianXiJieXiDetailActivity_ViewBinding(LianXiJieXiDetailActivity target, View source) {
    // The base binding runs first, so the fields it owns are set before the ones below.
    super(target, source);

    this.target = target;

    // Each lookup throws if the ID is absent under source or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.lvDaan = Utils.findRequiredViewAsType(source, R.id.lv_daan, "field 'lvDaan'", MyListView.class);
    target.llDaan = Utils.findRequiredViewAsType(source, R.id.ll_daan, "field 'llDaan'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvIsRight = Utils.findRequiredViewAsType(source, R.id.tv_is_right, "field 'tvIsRight'", TextView.class);
    target.tvRightDaan = Utils.findRequiredViewAsType(source, R.id.tv_right_daan, "field 'tvRightDaan'", TextView.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvMyAnswer'", TextView.class);
    target.tvDaan = Utils.findRequiredViewAsType(source, R.id.tv_daan, "field 'tvDaan'", TextView.class);
    target.tvTixingType = Utils.findRequiredViewAsType(source, R.id.tv_tixing_type, "field 'tvTixingType'", TextView.class);
    // line and line1 are bound as plain View, so no class check is made for them.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llRightDaan = Utils.findRequiredViewAsType(source, R.id.ll_right_daan, "field 'llRightDaan'", LinearLayout.class);
    target.tvWdtMyans = Utils.findRequiredViewAsType(source, R.id.tv_wdt_myans, "field 'tvWdtMyans'", TextView.class);
    target.tvWdtDaancontent = Utils.findRequiredViewAsType(source, R.id.tv_wdt_daancontent, "field 'tvWdtDaancontent'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
  }

  @Override
  public void unbind() {
    LianXiJieXiDetailActivity target = this.target;
    // A second unbind reaches this guard, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the guard above rather than
    // nulling fields twice.
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.wb = null;
    target.lvDaan = null;
    target.llDaan = null;
    target.ivBack = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.tvIsRight = null;
    target.tvRightDaan = null;
    target.tvMyAnswer = null;
    target.tvDaan = null;
    target.tvTixingType = null;
    target.line = null;
    target.llRightDaan = null;
    target.tvWdtMyans = null;
    target.tvWdtDaancontent = null;
    target.line1 = null;

    // The parent clears its own fields last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
