/*
 * Butter Knife view binding for the refund shipping activity. The base binding runs first. Then
 * each of the ten @BindView fields is found by id in the source view and cast to its declared
 * type, failing at bind time if a view is absent. unbind nulls the same fields, refuses a second
 * call and releases the base views last.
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

public class RefundWuLiuDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RefundWuLiuDetailActivity target;

  public RefundWuLiuDetailActivity_ViewBinding(RefundWuLiuDetailActivity target) {
    // By default the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RefundWuLiuDetailActivity_ViewBinding(RefundWuLiuDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view type
    // does not match.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvCompanyNum = Utils.findRequiredViewAsType(source, R.id.tv_company_num, "field 'tvCompanyNum'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundWuLiuDetailActivity target = this.target;
    // Throws if unbind is called a second time.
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

    // The base views are released after this class's own fields.
    super.unbind();
  }
}
