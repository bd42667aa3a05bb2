/*
 * Butter Knife binding for CuoTiBenFuxiActivity. The constructor assigns each activity view field
 * from a lookup by id under a root view. unbind clears them. The base binding handles the
 * base-class fields in both steps.
 */
package com.obmerex.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.bunny.android.library.LoadDataLayout;

public class CuoTiBenFuxiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CuoTiBenFuxiActivity target;

  @UiThread
  public CuoTiBenFuxiActivity_ViewBinding(CuoTiBenFuxiActivity target) {
    // Takes the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CuoTiBenFuxiActivity_ViewBinding(CuoTiBenFuxiActivity target, View source) {
    // The base binding runs first, so the base fields are set before the ones below.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and names
    // the field in the message.
    target.rvCuotiben = Utils.findRequiredViewAsType(source, R.id.rv_cuotiben, "field 'rvCuotiben'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    CuoTiBenFuxiActivity target = this.target;
    // target is nulled before the fields, so any repeated unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCuotiben = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivBack = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.ldl = null;

    // The base binding is released after this class's fields.
    super.unbind();
  }
}
