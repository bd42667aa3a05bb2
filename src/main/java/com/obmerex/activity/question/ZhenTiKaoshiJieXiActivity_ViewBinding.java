/*
 * Binds the views of a ZhenTiKaoshiJieXiActivity layout into that activity's fields and clears
 * them again. The constructor lets the base binding do its own lookups first, then finds each id
 * under the source view and casts it to the expected widget type. unbind nulls the same nine
 * fields before handing on to the base class, and can succeed only once per binding.
 */
package com.obmerex.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class ZhenTiKaoshiJieXiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZhenTiKaoshiJieXiActivity target;

  public ZhenTiKaoshiJieXiActivity_ViewBinding(ZhenTiKaoshiJieXiActivity target) {
    // An activity binding searches its whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ZhenTiKaoshiJieXiActivity_ViewBinding(ZhenTiKaoshiJieXiActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if no view with the id exists under source; the message names the field.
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
    ZhenTiKaoshiJieXiActivity target = this.target;
    // A second unbind throws here instead of passing silently, because the first call already set
    // target to null.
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
