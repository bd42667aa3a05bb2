/*
 * Butter Knife view binding for the order-detail activity. The constructor lets the base binding
 * bind its views first. It then looks up each @BindView id in the source view and assigns the
 * result to the matching field of the activity, failing at bind time if any view is missing or has
 * the wrong type. unbind reverses this by nulling every field and then calling the base unbind.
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

public class RefundOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind. Null afterwards marks the binding as cleared.
   */
  private RefundOrderDetailActivity target;

  public RefundOrderDetailActivity_ViewBinding(RefundOrderDetailActivity target) {
    // With no view given, the lookup uses the window's decor view, which holds the whole inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RefundOrderDetailActivity_ViewBinding(RefundOrderDetailActivity target, View source) {
    // The base binding runs first, so views bound in BaseActivity are set before the fields below.
    super(target, source);

    this.target = target;

    // The quoted field name goes into the error message that Butter Knife raises when the id is
    // absent or the view is not of the given class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.rlConcatKf = Utils.findRequiredViewAsType(source, R.id.rl_concat_kf, "field 'rlConcatKf'", RelativeLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvXdTime = Utils.findRequiredViewAsType(source, R.id.tv_xd_time, "field 'tvXdTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvApplyRefund = Utils.findRequiredViewAsType(source, R.id.tv_apply_refund, "field 'tvApplyRefund'", TextView.class);
    target.tvWuliuDes = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_des, "field 'tvWuliuDes'", TextView.class);
    target.tvWuliuTime = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_time, "field 'tvWuliuTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLookWuliu = Utils.findRequiredViewAsType(source, R.id.tv_look_wuliu, "field 'tvLookWuliu'", TextView.class);
    target.llWuliuInfo = Utils.findRequiredViewAsType(source, R.id.ll_wuliu_info, "field 'llWuliuInfo'", LinearLayout.class);
    target.llAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'llAddressInfo'", LinearLayout.class);
    target.tvSureReceive = Utils.findRequiredViewAsType(source, R.id.tv_sure_receive, "field 'tvSureReceive'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundOrderDetailActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the activity is no longer held even if a
    // later step fails.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.rv = null;
    target.tvCount = null;
    target.tvTotalMoney = null;
    target.rlConcatKf = null;
    target.tvOrderNum = null;
    target.tvXdTime = null;
    target.tvPayType = null;
    target.tvPayTime = null;
    target.tvApplyRefund = null;
    target.tvWuliuDes = null;
    target.tvWuliuTime = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvLookWuliu = null;
    target.llWuliuInfo = null;
    target.llAddressInfo = null;
    target.tvSureReceive = null;

    // The base views are released last, in the reverse order of the constructor.
    super.unbind();
  }
}
