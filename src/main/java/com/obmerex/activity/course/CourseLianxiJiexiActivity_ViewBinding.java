/*
 * Finds each view field of CourseLianxiJiexiActivity by id in a view tree, assigns it, and sets
 * the fields back to null on unbind. The one-argument constructor uses the window's decor view as
 * the root. Base-class fields are bound first and cleared last.
 */
package com.obmerex.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class CourseLianxiJiexiActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity; set to null by the first unbind call.
   */
  private CourseLianxiJiexiActivity target;

  public CourseLianxiJiexiActivity_ViewBinding(CourseLianxiJiexiActivity target) {
    // The decor view is the root of the activity's window, so every id in its content layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public CourseLianxiJiexiActivity_ViewBinding(CourseLianxiJiexiActivity target, View source) {
    // The base binding runs first so the fields declared in BaseActivity are set before these.
    super(target, source);

    this.target = target;

    // Each lookup needs the view to exist and have the given type; otherwise it fails with an
    // exception naming the field in the quoted text.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvPreTi = Utils.findRequiredViewAsType(source, R.id.tv_pre_ti, "field 'tvPreTi'", TextView.class);
    target.tvNextTi = Utils.findRequiredViewAsType(source, R.id.tv_next_ti, "field 'tvNextTi'", TextView.class);
    target.tvTotalTiScore = Utils.findRequiredViewAsType(source, R.id.tv_total_ti_score, "field 'tvTotalTiScore'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvRightCount = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'tvRightCount'", TextView.class);
    target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tvMyScore'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseLianxiJiexiActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used even if a later step fails.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.vp = null;
    target.tvPreTi = null;
    target.tvNextTi = null;
    target.tvTotalTiScore = null;
    target.tvUseTime = null;
    target.tvRightCount = null;
    target.tvMyScore = null;

    // The base fields are cleared after this class's fields, the reverse of the binding order.
    super.unbind();
  }
}
