/*
 * Butter Knife binding for MyCommentListActivity. The constructor looks up each view by id and
 * assigns it to the activity's field. unbind() nulls the same four fields before the base binding
 * clears its own.
 */
package com.obmerex.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.bunny.android.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the title, the comment list, its refresh layout and its empty-state layout.
 */
public class MyCommentListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCommentListActivity target;

  @UiThread
  public MyCommentListActivity_ViewBinding(MyCommentListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentListActivity_ViewBinding(MyCommentListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
    // The refresh layout must be bound before setListener registers its refresh and load-more
    // listeners.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    MyCommentListActivity target = this.target;
    // After the first unbind(), target is null, and any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvCommentList = null;
    target.srl = null;
    target.ldl = null;

    // Runs after this class's fields are nulled, so the base class releases its views last.
    super.unbind();
  }
}
