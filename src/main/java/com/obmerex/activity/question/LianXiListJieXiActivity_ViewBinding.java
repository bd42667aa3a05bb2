/*
 * Binds the nine view fields of the analysis list activity to views found by resource ID, and
 * clears them on unbind. Construction runs the parent binding first, then fills each field with a
 * required lookup that throws if an ID is missing or its view is not of the stated class. unbind
 * throws on a second call, nulls these fields, then lets the parent clear its own.
 */
package com.obmerex.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class LianXiListJieXiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LianXiListJieXiActivity target;

  public LianXiListJieXiActivity_ViewBinding(LianXiListJieXiActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LianXiListJieXiActivity_ViewBinding(LianXiListJieXiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Must resolve to a ViewPager, since the activity sets its adapter and page listener on this
    // field.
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
    LianXiListJieXiActivity target = this.target;
    // target is nulled right after this check, so a repeat call always ends here with the
    // exception.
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

    // The parent clears its fields after these ones.
    super.unbind();
  }
}
