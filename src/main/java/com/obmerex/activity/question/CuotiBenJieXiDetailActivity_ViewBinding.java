/*
 * Connects the views of CuotiBenJieXiDetailActivity's layout to its fields and later releases
 * them, following Butter Knife's generated-binding pattern. The one-argument constructor uses the
 * window's decor view as the search root and hands it to the two-argument one. That constructor
 * first lets BaseActivity_ViewBinding bind its own fields, then looks up each id and assigns the
 * view to the matching field. unbind reverses this: it drops the stored target, nulls every field
 * it set and then calls the base unbind, so it can run only once per binding.
 */
package com.obmerex.activity.question;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class CuotiBenJieXiDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CuotiBenJieXiDetailActivity target;

  @UiThread
  public CuotiBenJieXiDetailActivity_ViewBinding(CuotiBenJieXiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CuotiBenJieXiDetailActivity_ViewBinding(CuotiBenJieXiDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class, and its error names the quoted field, so a layout missing any of these ids
    // fails here rather than later as a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.lvDaan = Utils.findRequiredViewAsType(source, R.id.lv_daan, "field 'lvDaan'", ListView.class);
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
    // line and line1 are looked up with findRequiredView and kept as plain View, so no type check
    // applies to them.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llRightDaan = Utils.findRequiredViewAsType(source, R.id.ll_right_daan, "field 'llRightDaan'", LinearLayout.class);
    target.tvWdtMyans = Utils.findRequiredViewAsType(source, R.id.tv_wdt_myans, "field 'tvWdtMyans'", TextView.class);
    target.tvWdtDaancontent = Utils.findRequiredViewAsType(source, R.id.tv_wdt_daancontent, "field 'tvWdtDaancontent'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
  }

  @Override
  public void unbind() {
    CuotiBenJieXiDetailActivity target = this.target;
    // A null target means unbind already ran; a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // The base class is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
