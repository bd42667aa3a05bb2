/*
 * Binds the report screen's views to CourseBaoGaoActivity fields and clears them again. The
 * two-argument constructor looks up each id under the given root view and assigns the result to
 * the matching field. unbind nulls those same fields and then hands off to the base binding.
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

public class CourseBaoGaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CourseBaoGaoActivity target;

  public CourseBaoGaoActivity_ViewBinding(CourseBaoGaoActivity target) {
    // The window's decor view is the root, so the lookups search the activity's entire view tree.
    this(target, target.getWindow().getDecorView());
  }

  public CourseBaoGaoActivity_ViewBinding(CourseBaoGaoActivity target, View source) {
    // The base binding runs first and binds the fields declared in BaseActivity before this class
    // binds its own.
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from the
    // layout or the view is not of the given class, so a layout change that drops or retypes a
    // view breaks here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvDefen = Utils.findRequiredViewAsType(source, R.id.tv_defen, "field 'tvDefen'", TextView.class);
    target.tvRightTs = Utils.findRequiredViewAsType(source, R.id.tv_right_ts, "field 'tvRightTs'", TextView.class);
    target.tvPiyue = Utils.findRequiredViewAsType(source, R.id.tv_piyue, "field 'tvPiyue'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", CustomGridView.class);
    target.tvAllJiexi = Utils.findRequiredViewAsType(source, R.id.tv_all_jiexi, "field 'tvAllJiexi'", TextView.class);
    target.tvCuotiJiexi = Utils.findRequiredViewAsType(source, R.id.tv_cuoti_jiexi, "field 'tvCuotiJiexi'", TextView.class);
    target.tvTotalTi = Utils.findRequiredViewAsType(source, R.id.tv_total_ti, "field 'tvTotalTi'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseBaoGaoActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call sees null and fails fast.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.tvTitle1 = null;
    target.tvTime = null;
    target.tvUseTime = null;
    target.tvDefen = null;
    target.tvRightTs = null;
    target.tvPiyue = null;
    target.gridView = null;
    target.tvAllJiexi = null;
    target.tvCuotiJiexi = null;
    target.tvTotalTi = null;

    // The base class clears its own bindings only after this class has released its fields.
    super.unbind();
  }
}
