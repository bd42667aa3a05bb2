/*
 * Butter Knife binding for the practice report screen. The constructor finds fifteen views by id
 * and assigns them to LianxiBaoGaoActivity's fields. They cover the title bar, a CustomGridView
 * and the report's text fields. unbind() nulls the same fifteen fields in the same order and then
 * calls the base unbind.
 */
package com.obmerex.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.obmerex.widget.CustomGridView;

/**
 * Binds the practice report's views; the title bar's ll_back is bound by the base class.
 */
public class LianxiBaoGaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LianxiBaoGaoActivity target;

  public LianxiBaoGaoActivity_ViewBinding(LianxiBaoGaoActivity target) {
    // With no root given, every id is looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LianxiBaoGaoActivity_ViewBinding(LianxiBaoGaoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Title-bar views, from the back icon through rl_title that contains them.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Bound as CustomGridView, so the view in the layout must be that class and not a plain
    // GridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", CustomGridView.class);
    // Report text fields: time, score, right and wrong counts, a second title, the links to
    // wrong-question and full analysis, and the time used.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDefen = Utils.findRequiredViewAsType(source, R.id.tv_defen, "field 'tvDefen'", TextView.class);
    target.tvRightTs = Utils.findRequiredViewAsType(source, R.id.tv_right_ts, "field 'tvRightTs'", TextView.class);
    target.tvWrongTs = Utils.findRequiredViewAsType(source, R.id.tv_wrong_ts, "field 'tvWrongTs'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvCuotiJiexi = Utils.findRequiredViewAsType(source, R.id.tv_cuoti_jiexi, "field 'tvCuotiJiexi'", TextView.class);
    target.tvAllJiexi = Utils.findRequiredViewAsType(source, R.id.tv_all_jiexi, "field 'tvAllJiexi'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
  }

  @Override
  public void unbind() {
    LianxiBaoGaoActivity target = this.target;
    // A second unbind() finds target null and throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.gridView = null;
    target.tvTime = null;
    target.tvDefen = null;
    target.tvRightTs = null;
    target.tvWrongTs = null;
    target.tvTitle1 = null;
    target.tvCuotiJiexi = null;
    target.tvAllJiexi = null;
    target.tvUseTime = null;

    // The base binding clears its own views only after all fifteen fields here are null.
    super.unbind();
  }
}
