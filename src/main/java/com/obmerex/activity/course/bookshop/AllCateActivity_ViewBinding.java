/*
 * Binds AllCateActivity's title-bar views, tab strip and pager to its fields from a root view, and
 * nulls them again in unbind. The base binding runs first on construction and last on unbind.
 * target stays set between the two calls, so only one unbind is allowed.
 */
package com.obmerex.activity.course.bookshop;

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
import com.flyco.tablayout.SlidingTabLayout;

public class AllCateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllCateActivity target;

  @UiThread
  public AllCateActivity_ViewBinding(AllCateActivity target) {
    // The decor view is the root, so the ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCateActivity_ViewBinding(AllCateActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or wrong view type fails with an exception carrying the quoted field text; tab
    // and vp must exist because AllCateActivity uses both in setListener.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AllCateActivity target = this.target;
    // A repeated unbind fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.tab = null;
    target.vp = null;

    super.unbind();
  }
}
