/*
 * Connects SureOrderActivity to its layout. The constructor looks up each view by id under the
 * given root, stores it in the matching activity field, and attaches click forwarding for the two
 * payment rows and the pay button. unbind reverses all of this, leaving the activity's view fields
 * null.
 */
package com.obmerex.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class SureOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private SureOrderActivity target;

  /**
   * These three views are kept only so that unbind can remove their click listeners.
   */
  private View rlWxPayView;
  private View rlAlipayPayView;
  private View tvGoPayView;

  public SureOrderActivity_ViewBinding(SureOrderActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SureOrderActivity_ViewBinding(final SureOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    View view;
    // Each clickable view is looked up once, then cast into its field and given a listener; the
    // description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.rl_wx_pay, "field 'rlWxPay' and method 'onViewClick'");
    target.rlWxPay = Utils.castView(view, R.id.rl_wx_pay, "field 'rlWxPay'", RelativeLayout.class);
    rlWxPayView = view;
    // Forwards the click to onViewClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay_pay, "field 'rlAlipayPay' and method 'onViewClick'");
    target.rlAlipayPay = Utils.castView(view, R.id.rl_alipay_pay, "field 'rlAlipayPay'", RelativeLayout.class);
    rlAlipayPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivAlipayCheck = Utils.findRequiredViewAsType(source, R.id.iv_alipay_check, "field 'ivAlipayCheck'", ImageView.class);
    target.ivWxCheck = Utils.findRequiredViewAsType(source, R.id.iv_wx_check, "field 'ivWxCheck'", ImageView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNameSmall = Utils.findRequiredViewAsType(source, R.id.tv_name_small, "field 'tvNameSmall'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvYhj = Utils.findRequiredViewAsType(source, R.id.tv_yhj, "field 'tvYhj'", TextView.class);
    target.tvTextWx = Utils.findRequiredViewAsType(source, R.id.tv_text_wx, "field 'tvTextWx'", TextView.class);
    target.tvTextAlipay = Utils.findRequiredViewAsType(source, R.id.tv_text_alipay, "field 'tvTextAlipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'onViewClick'");
    target.tvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    tvGoPayView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap on the pay button runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SureOrderActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivWx = null;
    target.ivAlipay = null;
    target.rlWxPay = null;
    target.rlAlipayPay = null;
    target.ivAlipayCheck = null;
    target.ivWxCheck = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.tvName = null;
    target.tvNameSmall = null;
    target.tvMoney = null;
    target.tvYhj = null;
    target.tvTextWx = null;
    target.tvTextAlipay = null;
    target.tvGoPay = null;
    target.rlCoupon = null;

    // Detaching the listeners stops these views from keeping the activity reachable through the
    // anonymous click listeners.
    rlWxPayView.setOnClickListener(null);
    rlWxPayView = null;
    rlAlipayPayView.setOnClickListener(null);
    rlAlipayPayView = null;
    tvGoPayView.setOnClickListener(null);
    tvGoPayView = null;

    // The base class releases its own bindings last, after this class's fields.
    super.unbind();
  }
}
