/*
 * Binds the nineteen view fields of a ZhenTiJieXiDetailActivity by id, after the base binding has
 * run. On unbind it nulls them before calling the base unbind. Every field the activity reads in
 * initData, the request callbacks and onPageFinished comes from here, so each must exist in the
 * layout with the listed class.
 */
package com.obmerex.activity.question;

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

public class ZhenTiJieXiDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind; a null here is what makes a repeated unbind throw.
   */
  private ZhenTiJieXiDetailActivity target;

  /**
   * Looks views up from the window's decor view, which covers the whole activity layout.
   */
  public ZhenTiJieXiDetailActivity_ViewBinding(ZhenTiJieXiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhenTiJieXiDetailActivity_ViewBinding(ZhenTiJieXiDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails immediately, naming the quoted field, if the id is missing from
    // source or the view has a different class. For example, if wb were not a WebView, binding
    // would stop before the activity could use it.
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
    // line and line1 are declared as plain View, so no class check is needed and the untyped
    // lookup is used.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llRightDaan = Utils.findRequiredViewAsType(source, R.id.ll_right_daan, "field 'llRightDaan'", LinearLayout.class);
    target.tvWdtMyans = Utils.findRequiredViewAsType(source, R.id.tv_wdt_myans, "field 'tvWdtMyans'", TextView.class);
    target.tvWdtDaancontent = Utils.findRequiredViewAsType(source, R.id.tv_wdt_daancontent, "field 'tvWdtDaancontent'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
  }

  @Override
  public void unbind() {
    ZhenTiJieXiDetailActivity target = this.target;
    // Reached on a second unbind, because the first call already nulled the target.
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

    // The base class clears its own bindings last, the reverse of the constructor's order.
    super.unbind();
  }
}
