/*
 * Binds the eight views of CuoTibenActivity's layout, including the RecyclerView and the
 * LoadDataLayout, onto its fields, and clears them on unbind. The constructor and unbind pair one
 * to one, so a second unbind throws.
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

public class CuoTibenActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CuoTibenActivity target;

  @UiThread
  public CuoTibenActivity_ViewBinding(CuoTibenActivity target) {
    // Uses the window's decor view as the search root, which covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CuoTibenActivity_ViewBinding(CuoTibenActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Fails with an error naming rvCuotiben if the id is absent or its view is not a RecyclerView;
    // the same holds for every lookup here.
    target.rvCuotiben = Utils.findRequiredViewAsType(source, R.id.rv_cuotiben, "field 'rvCuotiben'", RecyclerView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    CuoTibenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields so that the activity is no longer referenced and a repeat unbind
    // hits the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvCuotiben = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.ldl = null;

    // Lets the base binding release the fields it set, after this class's own fields are nulled.
    super.unbind();
  }
}
