/*
 * Binds the views of CuoTiBenLianXiActivity's layout onto that activity's fields, and clears them
 * again on unbind. The constructor looks up each id under a root view and stores the result in the
 * matching field. unbind then nulls those fields, so binding must come before unbind, and unbind
 * may run only once per binding object.
 */
package com.obmerex.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class CuoTiBenLianXiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CuoTiBenLianXiActivity target;

  @UiThread
  public CuoTiBenLianXiActivity_ViewBinding(CuoTiBenLianXiActivity target) {
    // With no explicit root, the window's decor view is searched, so a view anywhere in the
    // activity's window can match.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CuoTiBenLianXiActivity_ViewBinding(CuoTiBenLianXiActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvPreTi = Utils.findRequiredViewAsType(source, R.id.tv_pre_ti, "field 'tvPreTi'", TextView.class);
    target.tvNextTi = Utils.findRequiredViewAsType(source, R.id.tv_next_ti, "field 'tvNextTi'", TextView.class);
  }

  @Override
  public void unbind() {
    CuoTiBenLianXiActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // The base class releases its bindings only after this class's own fields are cleared.
    super.unbind();
  }
}
