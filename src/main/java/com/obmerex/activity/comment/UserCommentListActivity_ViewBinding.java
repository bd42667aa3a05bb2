/*
 * Binds and releases the views of UserCommentListActivity, including the refresh layout, the list,
 * the total-count text and the load-state layout. The constructor first lets the parent bind
 * llBack. It then resolves each id in the source view and casts it to the field's type, failing
 * with a message that names the field if a view is missing or has another type. unbind nulls every
 * field and ends with super.unbind.
 */
package com.obmerex.activity.comment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserCommentListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserCommentListActivity target;

  @UiThread
  public UserCommentListActivity_ViewBinding(UserCommentListActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCommentListActivity_ViewBinding(UserCommentListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvTotalComments = Utils.findRequiredViewAsType(source, R.id.tv_total_comments, "field 'tvTotalComments'", TextView.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    UserCommentListActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvCommentList = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.srl = null;
    target.tvTotalComments = null;
    target.ldl = null;

    // Called last, so llBack is cleared and the parent's own double-unbind check also runs.
    super.unbind();
  }
}
