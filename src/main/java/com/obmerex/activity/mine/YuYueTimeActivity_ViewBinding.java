/*
 * Wires the views of YuYueTimeActivity's layout into the activity's fields and clears them again
 * later. The constructor lets the base binding run first through super, then looks up each view by
 * id under the given root. Unbind nulls these fields and then hands off to the base unbind. The
 * stored target marks the binding as live, so it can be unbound only once.
 */
package com.obmerex.activity.mine;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.obmerex.widget.NoScrollViewPages;

public class YuYueTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YuYueTimeActivity target;

  /**
   * Convenience form that uses the window's decor view as the search root, so every id below must
   * exist somewhere in the activity's whole window.
   */
  public YuYueTimeActivity_ViewBinding(YuYueTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuYueTimeActivity_ViewBinding(YuYueTimeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing under
    // source or the view has another class, so dropping or retyping one of these views in the
    // layout fails at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.calendar_viewpager, "field 'viewPager'", NoScrollViewPages.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.tvGoYueke = Utils.findRequiredViewAsType(source, R.id.tv_go_yueke, "field 'tvGoYueke'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YuYueTimeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any later unbind call hits the exception above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.viewPager = null;
    target.gridView = null;
    target.tvGoYueke = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rlStartTime = null;
    target.rlEndTime = null;
    target.llTime = null;

    // Subclass fields are cleared first, then the base binding releases its own.
    super.unbind();
  }
}
