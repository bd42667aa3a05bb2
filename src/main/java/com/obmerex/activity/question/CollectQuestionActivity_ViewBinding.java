/*
 * Butter Knife binding for CollectQuestionActivity. The constructor finds each bound view by id
 * under a root view and stores it in the matching activity field. unbind nulls those same fields.
 * Both steps defer to BaseActivity_ViewBinding for the fields the base activity declares.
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
import com.bunny.android.library.LoadDataLayout;

public class CollectQuestionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CollectQuestionActivity target;

  @UiThread
  public CollectQuestionActivity_ViewBinding(CollectQuestionActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectQuestionActivity_ViewBinding(CollectQuestionActivity target, View source) {
    // The base binding runs first, so the base-class fields are set before this class's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has the
    // wrong type; the quoted field name is used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvXingce = Utils.findRequiredViewAsType(source, R.id.rv_xingce, "field 'rvXingce'", RecyclerView.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    CollectQuestionActivity target = this.target;
    // A second unbind call fails here, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.rvXingce = null;
    target.ldl = null;

    // The base fields are released only after this class's own fields.
    super.unbind();
  }
}
