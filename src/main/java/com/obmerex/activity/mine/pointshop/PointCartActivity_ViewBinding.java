/*
 * Looks up each of PointCartActivity's views by id in the given root and assigns it to the
 * matching field. unbind nulls every one of them and then calls the base class's unbind.
 */
package com.obmerex.activity.mine.pointshop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

/**
 * Binds the points order's views: the address card, the product row and the bottom bar.
 */
public class PointCartActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between binding and unbind; null afterwards marks the binding as cleared.
   */
  private PointCartActivity target;

  public PointCartActivity_ViewBinding(PointCartActivity target) {
    // Binds against the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PointCartActivity_ViewBinding(PointCartActivity target, View source) {
    // The base class binds its views first; unbind releases them in the reverse order.
    super(target, source);

    this.target = target;

    // tvRight, ivRightimg, llRightimg and rlTitle come from the title bar ids; ivBack and tvTitle
    // are looked up further down in the same way.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // rlChooseAdress and rlAddAdress are separate rows, and both ids must exist in the layout
    // because every lookup here is required.
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEditAddress = Utils.findRequiredViewAsType(source, R.id.tv_edit_address, "field 'tvEditAddress'", TextView.class);
    target.rlChooseAdress = Utils.findRequiredViewAsType(source, R.id.rl_choose_adress, "field 'rlChooseAdress'", RelativeLayout.class);
    target.rlAddAdress = Utils.findRequiredViewAsType(source, R.id.rl_add_adress, "field 'rlAddAdress'", RelativeLayout.class);
    // The field ll is bound to the id ll.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // The product row: photo, name, price, tvCount, ivAdd, ivJian and the cbChoose checkbox.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivJian = Utils.findRequiredViewAsType(source, R.id.iv_jian, "field 'ivJian'", ImageView.class);
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cbChoose'", CheckBox.class);
    // ivBack and tvTitle are bound here, not at the top with the other title bar views.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The bottom bar: ivChooseAll, tvSubName, llAllChoose, the two totals and tvGoPay.
    target.ivChooseAll = Utils.findRequiredViewAsType(source, R.id.iv_choose_all, "field 'ivChooseAll'", ImageView.class);
    target.tvSubName = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tvSubName'", TextView.class);
    target.llAllChoose = Utils.findRequiredViewAsType(source, R.id.ll_all_choose, "field 'llAllChoose'", LinearLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // Every lookup is required, so a layout missing any of these ids makes this constructor throw;
    // removing a view means removing its field and its lines here and in unbind.
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
  }

  @Override
  public void unbind() {
    PointCartActivity target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a new field needs a line in both
    // places.
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.ivAddress = null;
    target.tvNickname = null;
    target.tvPhone = null;
    target.ivDefault = null;
    target.tvAddress = null;
    target.tvEditAddress = null;
    target.rlChooseAdress = null;
    target.rlAddAdress = null;
    target.ll = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvPrice = null;
    target.ivAdd = null;
    target.tvCount = null;
    target.ivJian = null;
    target.cbChoose = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivChooseAll = null;
    target.tvSubName = null;
    target.llAllChoose = null;
    target.tvTotalCount = null;
    target.tvTotalPrice = null;
    target.tvGoPay = null;

    // The base class is unbound only after this class's own fields are cleared.
    super.unbind();
  }
}
