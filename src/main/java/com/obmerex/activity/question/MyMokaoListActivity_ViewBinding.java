/*
 * Binds and releases the view fields of MyMokaoListActivity. The one-argument constructor searches
 * the activity's window decor view. The two-argument constructor looks up each id under source
 * with Utils.findRequiredViewAsType, which checks that the view exists and has the expected type,
 * and writes it into the target's package-private field. unbind nulls the stored target and every
 * field, then calls the base unbind.
 */
package com.obmerex.activity.question;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMokaoListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyMokaoListActivity target;

  @UiThread
  public MyMokaoListActivity_ViewBinding(MyMokaoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMokaoListActivity_ViewBinding(MyMokaoListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvMokao = Utils.findRequiredViewAsType(source, R.id.rv_mokao, "field 'rvMokao'", RecyclerView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.llNoMk = Utils.findRequiredViewAsType(source, R.id.ll_no_mk, "field 'llNoMk'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyMokaoListActivity target = this.target;
    // A second unbind throws here because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvMokao = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.srl = null;
    target.llNoMk = null;

    super.unbind();
  }
}
