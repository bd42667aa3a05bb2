/*
 * Binds the ten views of the logistics detail layout into FhWuLiuDetailActivity's fields after the
 * base binding has run. unbind clears them in reverse order, with the base class last.
 */
package com.obmerex.activity.course.bookshop.refund;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class FhWuLiuDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FhWuLiuDetailActivity target;

  /**
   * Uses the activity's decor view as the search root, so the layout must be set first.
   */
  public FhWuLiuDetailActivity_ViewBinding(FhWuLiuDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FhWuLiuDetailActivity_ViewBinding(FhWuLiuDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each id must exist under source with the stated class; otherwise findRequiredViewAsType
    // throws an IllegalStateException naming the quoted field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The list is looked up by the bare id rv, so renaming that id in the layout breaks binding
    // here.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvCompanyNum = Utils.findRequiredViewAsType(source, R.id.tv_company_num, "field 'tvCompanyNum'", TextView.class);
  }

  @Override
  public void unbind() {
    FhWuLiuDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.rv = null;
    target.ivPhoto = null;
    target.tvCompany = null;
    target.tvCompanyNum = null;

    // Base fields are cleared after this class's own, reversing the constructor's order.
    super.unbind();
  }
}
