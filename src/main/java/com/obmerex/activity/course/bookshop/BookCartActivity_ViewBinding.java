/*
 * The binding runs the base binding first, then fetches 25 views from source by id and assigns
 * each to the matching BookCartActivity field, checking its class. unbind nulls the same 25 fields
 * in the same order and then lets the base clear its own.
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

/**
 * Binds the cart's views: the address card, the list, the empty view and the bottom bar.
 */
public class BookCartActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BookCartActivity target;

  public BookCartActivity_ViewBinding(BookCartActivity target) {
    // The window's decor view is the root, so views anywhere in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BookCartActivity_ViewBinding(BookCartActivity target, View source) {
    // The base bindings must be set before these, and are released after them in unbind.
    super(target, source);

    this.target = target;

    // Each lookup throws at bind time if the id is missing from the layout, or if its view is not
    // an instance of the given class.
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    // Bound as a LinearLayout, so the activity's field ll must be LinearLayout or a supertype of
    // it.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    // The field name is spelled rlChooseAdress; the activity field must use that exact spelling.
    target.rlChooseAdress = Utils.findRequiredViewAsType(source, R.id.rl_choose_adress, "field 'rlChooseAdress'", RelativeLayout.class);
    // Bound as plain View, so any view type under dotted_line is accepted.
    target.dottedLine = Utils.findRequiredViewAsType(source, R.id.dotted_line, "field 'dottedLine'", View.class);
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivChooseAll = Utils.findRequiredViewAsType(source, R.id.iv_choose_all, "field 'ivChooseAll'", ImageView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    // Bound as a RelativeLayout despite the ll prefix; the activity's field type has to match this
    // class.
    target.llAllChoose = Utils.findRequiredViewAsType(source, R.id.ll_all_choose, "field 'llAllChoose'", RelativeLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // Also spelled Adress, matching the id rl_add_adress.
    target.rlAddAdress = Utils.findRequiredViewAsType(source, R.id.rl_add_adress, "field 'rlAddAdress'", RelativeLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvEditAddress = Utils.findRequiredViewAsType(source, R.id.tv_edit_address, "field 'tvEditAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    BookCartActivity target = this.target;
    // Unbinding a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a new binding needs a matching line in
    // both places.
    target.llRightimg = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.ll = null;
    target.rlTitle = null;
    target.ivAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivDefault = null;
    target.rlChooseAdress = null;
    target.dottedLine = null;
    target.rvCart = null;
    target.rlEmpty = null;
    target.llContent = null;
    target.ivChooseAll = null;
    target.tvTotalCount = null;
    target.tvGoPay = null;
    target.llAllChoose = null;
    target.tvTotalPrice = null;
    target.rlAddAdress = null;
    target.tvDelete = null;
    target.tvEditAddress = null;

    super.unbind();
  }
}
