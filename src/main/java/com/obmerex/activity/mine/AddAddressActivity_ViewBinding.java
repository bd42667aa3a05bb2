/*
 * Wires AddAddressActivity's fields and click handling to its layout. The constructor finds each
 * required view by id. Three clickable views, ll_area, rl_set_default and tv_save_address, route
 * to onViewClick through a debouncing listener. Their View references are kept in fields so unbind
 * can detach the listeners after nulling the activity's fields.
 */
package com.obmerex.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class AddAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddAddressActivity target;

  /**
   * These hold the clickable views so unbind can remove their listeners even after the target's
   * fields are nulled.
   */
  private View viewLlArea;

  private View viewRlSetDefault;

  private View viewTvSaveAddress;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // The view is looked up once and then cast, because it serves both as the llArea field and as
    // a click source.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClick'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    viewLlArea = view;
    // The debouncing listener drops rapid repeat taps, so the handler is not triggered several
    // times by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.ivSetDefault = Utils.findRequiredViewAsType(source, R.id.iv_set_default, "field 'ivSetDefault'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_set_default, "field 'rlSetDefault' and method 'onViewClick'");
    target.rlSetDefault = Utils.castView(view, R.id.rl_set_default, "field 'rlSetDefault'", RelativeLayout.class);
    viewRlSetDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    // The save button is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_save_address, "method 'onViewClick'");
    viewTvSaveAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // Guards against a second unbind after the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.llArea = null;
    target.etDetailAddress = null;
    target.ivSetDefault = null;
    target.rlSetDefault = null;
    target.llAddress = null;

    // Removing the listeners drops their references to the activity so it is not held after
    // unbind.
    viewLlArea.setOnClickListener(null);
    viewLlArea = null;
    viewRlSetDefault.setOnClickListener(null);
    viewRlSetDefault = null;
    viewTvSaveAddress.setOnClickListener(null);
    viewTvSaveAddress = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
