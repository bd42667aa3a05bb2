package com.obmerex.activity.course.bookshop;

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
 * Binds SearchBookListActivity's view fields, including the list and the load-state layout, by
 * looking up each id under a source view. The one-argument constructor uses the activity window's
 * decor view as the source. unbind sets each field back to null and then calls the base unbind,
 * and it throws if the bindings were already cleared.
 */
public class SearchBookListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchBookListActivity target;

  public SearchBookListActivity_ViewBinding(SearchBookListActivity target) {
    // The decor view contains the whole window, so every id in the activity layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public SearchBookListActivity_ViewBinding(SearchBookListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // is used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    SearchBookListActivity target = this.target;
    // target being null means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.rvSearchList = null;
    target.ldl = null;

    // The base class's fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
