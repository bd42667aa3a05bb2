/*
 * Assigns each of the payment dialog's nine bound view fields by looking up its id, with its
 * expected type, under a source view, and nulls all of them on unbind. The dialog's click handlers
 * dereference these fields, so they must not run after unbind.
 */
package com.obmerex.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class ChoosePayTypeDialog_ViewBinding implements Unbinder {
  private ChoosePayTypeDialog target;

  public ChoosePayTypeDialog_ViewBinding(ChoosePayTypeDialog target) {
    // Uses the dialog window's decor view as the search root, which only holds these ids once the
    // dialog's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePayTypeDialog_ViewBinding(ChoosePayTypeDialog target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so the layout must contain all nine views.
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.tvTextWx = Utils.findRequiredViewAsType(source, R.id.tv_text_wx, "field 'tvTextWx'", TextView.class);
    target.ivWxCheck = Utils.findRequiredViewAsType(source, R.id.iv_wx_check, "field 'ivWxCheck'", ImageView.class);
    target.rlWxPay = Utils.findRequiredViewAsType(source, R.id.rl_wx_pay, "field 'rlWxPay'", RelativeLayout.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.tvTextAlipay = Utils.findRequiredViewAsType(source, R.id.tv_text_alipay, "field 'tvTextAlipay'", TextView.class);
    target.ivAlipayCheck = Utils.findRequiredViewAsType(source, R.id.iv_alipay_check, "field 'ivAlipayCheck'", ImageView.class);
    target.rlAlipayPay = Utils.findRequiredViewAsType(source, R.id.rl_alipay_pay, "field 'rlAlipayPay'", RelativeLayout.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoosePayTypeDialog target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWx = null;
    target.tvTextWx = null;
    target.ivWxCheck = null;
    target.rlWxPay = null;
    target.ivAlipay = null;
    target.tvTextAlipay = null;
    target.ivAlipayCheck = null;
    target.rlAlipayPay = null;
    target.tvSure = null;
  }
}
