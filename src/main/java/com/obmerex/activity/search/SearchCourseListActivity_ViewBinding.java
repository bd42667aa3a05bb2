/*
 * Assigns each of SearchCourseListActivity's eight bound fields from views found under a root
 * view, by default the window's decor view, and nulls them again in unbind. Unlike the search
 * screen's binding, it attaches no click listeners, so the back view gets no handler here.
 */
package com.obmerex.activity.search;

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

public class SearchCourseListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchCourseListActivity target;

  public SearchCourseListActivity_ViewBinding(SearchCourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchCourseListActivity_ViewBinding(SearchCourseListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the layout lacks the id or the view is of another class, so
    // activity_search_course must contain all eight views with matching types.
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
    SearchCourseListActivity target = this.target;
    // Throws on a second call, because target is nulled on the first.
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

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
