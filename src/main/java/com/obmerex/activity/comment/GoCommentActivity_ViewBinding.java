/*
 * Binds and releases the views of GoCommentActivity. The two-argument constructor first lets
 * BaseActivity_ViewBinding bind llBack. It then looks up each id in the source view and casts it
 * to the declared type, failing with a message that names the field if a view is missing or has
 * another type. unbind clears this class's fields and then calls super.unbind to clear llBack.
 */
package com.obmerex.activity.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.obmerex.widget.BeautyRatingBar;

public class GoCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept apart from the parent's private target so this class can clear its own fields.
   */
  private GoCommentActivity target;

  @UiThread
  public GoCommentActivity_ViewBinding(GoCommentActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoCommentActivity_ViewBinding(GoCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rbScore'", BeautyRatingBar.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvCommentCourse = Utils.findRequiredViewAsType(source, R.id.tv_comment_course, "field 'tvCommentCourse'", TextView.class);
  }

  @Override
  public void unbind() {
    GoCommentActivity target = this.target;
    // The first unbind sets target to null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rbScore = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.etComment = null;
    target.tvCommentCourse = null;

    // Called last, so the parent's own check still runs and llBack is cleared.
    super.unbind();
  }
}
