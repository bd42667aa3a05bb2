/*
 * Binds BookSureOrderActivity's view fields to views in its layout and clears them again. The
 * constructor first lets BaseActivity_ViewBinding bind the base fields, then looks up each field
 * of this activity by id under a root view. unbind reverses this: it nulls every field here and
 * then calls the base unbind.
 */
package com.obmerex.activity.course.bookshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class BookSureOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private BookSureOrderActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set before this
   * runs or the required lookups fail.
   */
  public BookSureOrderActivity_ViewBinding(BookSureOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookSureOrderActivity_ViewBinding(BookSureOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvEditAddress = Utils.findRequiredViewAsType(source, R.id.tv_edit_address, "field 'tvEditAddress'", TextView.class);
    target.rlChooseAdress = Utils.findRequiredViewAsType(source, R.id.rl_choose_adress, "field 'rlChooseAdress'", RelativeLayout.class);
    target.rlAddAdress = Utils.findRequiredViewAsType(source, R.id.rl_add_adress, "field 'rlAddAdress'", RelativeLayout.class);
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // Declared as a plain View, so findRequiredView is used and no cast is needed.
    target.dottedLine = Utils.findRequiredView(source, R.id.dotted_line, "field 'dottedLine'");
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.tvTextWx = Utils.findRequiredViewAsType(source, R.id.tv_text_wx, "field 'tvTextWx'", TextView.class);
    target.ivWxCheck = Utils.findRequiredViewAsType(source, R.id.iv_wx_check, "field 'ivWxCheck'", ImageView.class);
    target.rlWxPay = Utils.findRequiredViewAsType(source, R.id.rl_wx_pay, "field 'rlWxPay'", RelativeLayout.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.tvTextAlipay = Utils.findRequiredViewAsType(source, R.id.tv_text_alipay, "field 'tvTextAlipay'", TextView.class);
    target.ivAlipayCheck = Utils.findRequiredViewAsType(source, R.id.iv_alipay_check, "field 'ivAlipayCheck'", ImageView.class);
    target.rlAlipayPay = Utils.findRequiredViewAsType(source, R.id.rl_alipay_pay, "field 'rlAlipayPay'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException. Nulling the fields drops the activity's references
   * to its views after unbinding.
   */
  @Override
  public void unbind() {
    BookSureOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.ivDefault = null;
    target.ivAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ll = null;
    target.tvEditAddress = null;
    target.rlChooseAdress = null;
    target.rlAddAdress = null;
    target.rvCart = null;
    target.tvTotalCount = null;
    target.tvTotalPrice = null;
    target.dottedLine = null;
    target.ivWx = null;
    target.tvTextWx = null;
    target.ivWxCheck = null;
    target.rlWxPay = null;
    target.ivAlipay = null;
    target.tvTextAlipay = null;
    target.ivAlipayCheck = null;
    target.rlAlipayPay = null;
    target.llContent = null;
    target.tvGoPay = null;

    // Runs last so the base binding clears its own fields after this class's fields are gone.
    super.unbind();
  }
}
