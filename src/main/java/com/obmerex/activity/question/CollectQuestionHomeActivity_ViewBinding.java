/*
 * Butter Knife binding for CollectQuestionHomeActivity. The constructor looks up each annotated
 * view by id under a root view and assigns it to the activity field. unbind clears those fields
 * and then lets BaseActivity_ViewBinding release the base-class ones.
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

public class CollectQuestionHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CollectQuestionHomeActivity target;

  @UiThread
  public CollectQuestionHomeActivity_ViewBinding(CollectQuestionHomeActivity target) {
    // The decor view is used as the root, so views anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectQuestionHomeActivity_ViewBinding(CollectQuestionHomeActivity target,
      View source) {
    // The base-class views are bound before this class's own.
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // As with every lookup here, a missing id or a wrong view type makes findRequiredViewAsType
    // throw.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectQuestionHomeActivity target = this.target;
    // Guards against unbinding twice: target is nulled first, so the second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.rv = null;

    // Runs after this class's fields are cleared, so the base binding is released last.
    super.unbind();
  }
}
