/*
 * Fills MyOrderActivity's annotated view fields by looking up each id under a source view, and
 * clears them again. The one-argument constructor uses the activity window's decor view as the
 * source. unbind sets every field this class assigned back to null, then calls the base unbind,
 * and it may run only once per binding.
 */
package com.obmerex.activity.course.bookshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class MyOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyOrderActivity target;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // The decor view contains the whole window's content, so every id in the activity layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    // The base binding runs first, so the fields it binds are set before this class binds its own.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. The quoted field
    // name is used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target. tabAll = Utils.findRequiredViewAsType(source, R.id.tab_all, "field 'tabAll'", RadioButton.class);
    target.tab_dai_fukuan = Utils.findRequiredViewAsType(source, R.id.tab_dai_fukuan, "field 'tab_dai_fukuan'", RadioButton.class);
    target. tabDaiFahuo = Utils.findRequiredViewAsType(source, R.id.tab_dai_fahuo, "field 'tabDaiFahuo'", RadioButton.class);
    target. tabDaiShouhuo = Utils.findRequiredViewAsType(source, R.id.tab_dai_shouhuo, "field 'tabDaiShouhuo'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind finds target already null and throws, instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target. tabAll = null;
    target.tab_dai_fukuan = null;
    target. tabDaiFahuo = null;
    target. tabDaiShouhuo = null;
    target.rg = null;
    target.vp = null;

    // The base fields are cleared after this class's fields, the reverse of the order in which
    // they were bound.
    super.unbind();
  }
}
