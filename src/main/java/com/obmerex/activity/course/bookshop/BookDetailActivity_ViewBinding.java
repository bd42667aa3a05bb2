/*
 * Binds the book detail views by id into the activity's fields, after the base class's bindings.
 * unbind clears them and then the base bindings.
 */
package com.obmerex.activity.course.bookshop;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class BookDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BookDetailActivity target;

  public BookDetailActivity_ViewBinding(BookDetailActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BookDetailActivity_ViewBinding(BookDetailActivity target, View source) {
    // Base fields are bound before this class's nine fields.
    super(target, source);

    this.target = target;

    // Each call fails fast when the id is missing or the view cannot be cast to the given class.
    // The field name in quotes appears in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSubName = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tvSubName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The field wb must be a WebView or a supertype, because the view is cast to WebView.
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.tvCart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tvCart'", TextView.class);
    target.tvAddCart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    BookDetailActivity target = this.target;
    // Bindings can be cleared only once; the nulled target marks them as gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same nine fields are nulled here, so any view added in the constructor needs a line here
    // too.
    target.tvTitle = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvSubName = null;
    target.tvPrice = null;
    target.wb = null;
    target.tvCart = null;
    target.tvAddCart = null;
    target.tvBuy = null;

    super.unbind();
  }
}
