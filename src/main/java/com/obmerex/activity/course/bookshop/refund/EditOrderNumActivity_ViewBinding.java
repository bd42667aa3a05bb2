/*
 * Binds the fifteen views of the tracking-number entry layout into EditOrderNumActivity's fields,
 * and releases them again. The constructor lets the base binding run first, then fills each field
 * from its id under the source view. unbind checks that it has not run before, drops the target,
 * nulls every field and finally lets the base class clear its own.
 */
package com.obmerex.activity.course.bookshop.refund;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class EditOrderNumActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditOrderNumActivity target;

  /**
   * Searches the activity's decor view, so the layout must already be on the window.
   */
  public EditOrderNumActivity_ViewBinding(EditOrderNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditOrderNumActivity_ViewBinding(EditOrderNumActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if an id is
    // missing from the tree or its view is not the stated class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // et_num must be an EditText in the layout, because the activity reads the tracking number
    // from it.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvRefundCompany = Utils.findRequiredViewAsType(source, R.id.tv_refund_company, "field 'tvRefundCompany'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRefundAddress = Utils.findRequiredViewAsType(source, R.id.tv_refund_address, "field 'tvRefundAddress'", TextView.class);
    target.tvCancleRefund = Utils.findRequiredViewAsType(source, R.id.tv_cancle_refund, "field 'tvCancleRefund'", TextView.class);
    target.tvLookWuliu = Utils.findRequiredViewAsType(source, R.id.tv_look_wuliu, "field 'tvLookWuliu'", TextView.class);
    target.tvChooseCompany = Utils.findRequiredViewAsType(source, R.id.tv_choose_company, "field 'tvChooseCompany'", TextView.class);
  }

  @Override
  public void unbind() {
    EditOrderNumActivity target = this.target;
    // Guards against a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, and any code that uses them after unbind
    // will fail.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.etNum = null;
    target.tvSubmit = null;
    target.tvDes = null;
    target.tvRefundCompany = null;
    target.tvName = null;
    target.tvRefundAddress = null;
    target.tvCancleRefund = null;
    target.tvLookWuliu = null;
    target.tvChooseCompany = null;

    // Base fields are cleared after this class's own, reversing the constructor's order.
    super.unbind();
  }
}
