/*
 * Connects CourseZuoLianXiActivity's view fields to views in its layout. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor looks up each
 * id as a required view of the field's type. unbind clears those fields and then the base class's
 * bindings, and refuses a second call.
 */
package com.obmerex.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class CourseZuoLianXiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CourseZuoLianXiActivity target;

  public CourseZuoLianXiActivity_ViewBinding(CourseZuoLianXiActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public CourseZuoLianXiActivity_ViewBinding(final CourseZuoLianXiActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the id to exist and casts the view to the given type. The quoted text
    // names the field in the error raised when the view is absent.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvJiaojuan = Utils.findRequiredViewAsType(source, R.id.tv_jiaojuan, "field 'tvJiaojuan'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivIscollect = Utils.findRequiredViewAsType(source, R.id.iv_iscollect, "field 'ivIscollect'", ImageView.class);
    target.ivDatika = Utils.findRequiredViewAsType(source, R.id.iv_datika, "field 'ivDatika'", ImageView.class);
    target.tvTiHao = Utils.findRequiredViewAsType(source, R.id.tv_ti_hao, "field 'tvTiHao'", TextView.class);
    target.tvPreTi = Utils.findRequiredViewAsType(source, R.id.tv_pre_ti, "field 'tvPreTi'", TextView.class);
    target.tvNextTi = Utils.findRequiredViewAsType(source, R.id.tv_next_ti, "field 'tvNextTi'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseZuoLianXiActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.vp = null;
    target.tvJiaojuan = null;
    target.tvTime = null;
    target.ivIscollect = null;
    target.ivDatika = null;
    target.tvTiHao = null;
    target.tvPreTi = null;
    target.tvNextTi = null;

    super.unbind();
  }
}
