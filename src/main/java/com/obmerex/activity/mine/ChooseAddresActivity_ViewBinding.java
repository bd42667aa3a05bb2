/*
 * Binds ChooseAddresActivity's eight annotated fields to views found by id and releases them on
 * unbind. None of these views gets a click handler here. The activity attaches its own listener to
 * tv_right in setListener, and item actions come from the adapter.
 */
package com.obmerex.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.bunny.android.library.LoadDataLayout;

public class ChooseAddresActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChooseAddresActivity target;

  @UiThread
  public ChooseAddresActivity_ViewBinding(ChooseAddresActivity target) {
    // Searches from the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddresActivity_ViewBinding(ChooseAddresActivity target, View source) {
    // The base binding runs first so inherited fields are bound before these.
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvChooseAddress = Utils.findRequiredViewAsType(source, R.id.rv_choose_address, "field 'rvChooseAddress'", RecyclerView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Every lookup is required, so a missing id fails here during binding rather than later as a
    // null field.
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    ChooseAddresActivity target = this.target;
    // Throws on a repeated unbind so cleanup runs once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvChooseAddress = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.ldl = null;

    // Base cleanup follows the subclass fields, in the reverse order of construction.
    super.unbind();
  }
}
