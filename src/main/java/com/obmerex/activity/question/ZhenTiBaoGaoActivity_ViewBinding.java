/*
 * Binds the fifteen view fields of a ZhenTiBaoGaoActivity to views found by id, after
 * BaseActivity_ViewBinding has done its own binding, and clears them again on unbind. The
 * constructor runs the base binding first, then stores the target and assigns each field. Unbind
 * drops the stored target, nulls the fields and only then hands over to the base class.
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

public class ZhenTiBaoGaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept only so unbind can reach the activity. It is null after the first unbind, which marks the
   * binding as spent.
   */
  private ZhenTiBaoGaoActivity target;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity layout.
   */
  public ZhenTiBaoGaoActivity_ViewBinding(ZhenTiBaoGaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhenTiBaoGaoActivity_ViewBinding(ZhenTiBaoGaoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once, with an error naming the quoted field, if the id is absent from
    // source or the view is not of the given class. A layout change that drops or retypes one of
    // these views therefore breaks here rather than later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvAllJiexi = Utils.findRequiredViewAsType(source, R.id.tv_all_jiexi, "field 'tvAllJiexi'", TextView.class);
    target.tvCuotiJiexi = Utils.findRequiredViewAsType(source, R.id.tv_cuoti_jiexi, "field 'tvCuotiJiexi'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvDefen = Utils.findRequiredViewAsType(source, R.id.tv_defen, "field 'tvDefen'", TextView.class);
    target.tvRightTs = Utils.findRequiredViewAsType(source, R.id.tv_right_ts, "field 'tvRightTs'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", CustomGridView.class);
    target.tvWrongTs = Utils.findRequiredViewAsType(source, R.id.tv_wrong_ts, "field 'tvWrongTs'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhenTiBaoGaoActivity target = this.target;
    // A second unbind stops here, because the first one already nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitle1 = null;
    target.tvRight = null;
    target.tvAllJiexi = null;
    target.tvCuotiJiexi = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.tvTime = null;
    target.tvUseTime = null;
    target.tvDefen = null;
    target.tvRightTs = null;
    target.gridView = null;
    target.tvWrongTs = null;

    // Base fields are cleared last, the reverse of the constructor, which bound them first.
    super.unbind();
  }
}
