/*
 * Butter Knife binding for PointShopDetailActivity. The constructor finds six views by id: title,
 * photo, name, price, the WebView for the description and the exchange button. It assigns each one
 * to the activity's matching field. unbind() nulls all six and then calls the base unbind.
 */
package com.obmerex.activity.mine.pointshop;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class PointShopDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PointShopDetailActivity target;

  public PointShopDetailActivity_ViewBinding(PointShopDetailActivity target) {
    // Without an explicit root, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public PointShopDetailActivity_ViewBinding(PointShopDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
  }

  @Override
  public void unbind() {
    PointShopDetailActivity target = this.target;
    // Once unbound, target is null, so a second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvPrice = null;
    target.wb = null;
    target.tvExchange = null;

    // Called last, so the base binding clears its own views after this class's fields are cleared.
    super.unbind();
  }
}
