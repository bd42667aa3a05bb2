/*
 * Connects the nine annotated view fields of CourseLianXiListJieXiActivity to their views by id,
 * and nulls them again in unbind, with the base class's own binding done first and released last.
 */
package com.obmerex.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class CourseLianXiListJieXiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CourseLianXiListJieXiActivity target;

  public CourseLianXiListJieXiActivity_ViewBinding(CourseLianXiListJieXiActivity target) {
    // Looks the views up under the activity's window decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public CourseLianXiListJieXiActivity_ViewBinding(CourseLianXiListJieXiActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type.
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
    CourseLianXiListJieXiActivity target = this.target;
    // Calling unbind a second time throws, since target was cleared by the first call.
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

    // The base bindings are released only after this class's fields are nulled.
    super.unbind();
  }
}
