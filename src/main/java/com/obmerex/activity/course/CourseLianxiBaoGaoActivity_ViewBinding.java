/*
 * Connects the sixteen annotated view fields of CourseLianxiBaoGaoActivity to their views by id
 * and nulls them again on unbind. The base class binding is set up before these fields and torn
 * down after them.
 */
package com.obmerex.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.obmerex.widget.CustomGridView;

public class CourseLianxiBaoGaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CourseLianxiBaoGaoActivity target;

  /**
   * Uses the activity's window decor view as the lookup root, so binding has to happen after the
   * content view is in place.
   */
  public CourseLianxiBaoGaoActivity_ViewBinding(CourseLianxiBaoGaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base constructor runs first, so the base class's bindings exist before these fields are
   * filled.
   */
  public CourseLianxiBaoGaoActivity_ViewBinding(CourseLianxiBaoGaoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, with the quoted
    // field name in the message, rather than leaving the field null.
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
    target.tvTotalTis = Utils.findRequiredViewAsType(source, R.id.tv_total_tis, "field 'tvTotalTis'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseLianxiBaoGaoActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views; handlers that touch them
    // after this would hit null.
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
    target.tvTotalTis = null;

    // The base class clears its own bindings only after these fields are nulled.
    super.unbind();
  }
}
