/*
 * Binds the title bar views, the appointment list and the load-state layout of MyYuYueActivity by
 * id from its decor view or a given root into the activity's fields. unbind sets them back to
 * null, then clears the base bindings.
 */
package com.obmerex.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.bunny.android.library.LoadDataLayout;

/**
 * My yu yue activity view binding
 *
 */
public class MyYuYueActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared on unbind, so its being null means the bindings are gone.
   */
  private MyYuYueActivity target;

  public MyYuYueActivity_ViewBinding(MyYuYueActivity target) {
    // The layout must already be set on the window for the required lookups to find their views.
    this(target, target.getWindow().getDecorView());
  }

  public MyYuYueActivity_ViewBinding(MyYuYueActivity target, View source) {
    // Base-class views are bound before this class's fields.
    super(target, source);

    this.target = target;

    // Each call throws when the id is absent or the view's type differs; the quoted text names the
    // field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    MyYuYueActivity target = this.target;
    // Unbinding twice is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.rv = null;
    target.ldl = null;

    // Called last, after every field here has been nulled.
    super.unbind();
  }
}
