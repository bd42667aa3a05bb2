/*
 * Finds each view field of CourseListActivity by id, including the refresh layout and the
 * LoadDataLayout, assigns it, and sets the fields back to null on unbind. The one-argument
 * constructor looks the views up from the window's decor view. Base-class fields are bound first
 * and cleared last.
 */
package com.obmerex.activity.course;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null on the first unbind, so a second call is rejected.
   */
  private CourseListActivity target;

  public CourseListActivity_ViewBinding(CourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseListActivity_ViewBinding(CourseListActivity target, View source) {
    // The base binding runs first, so the fields declared in BaseActivity are set before these.
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The field rvMycourse is bound to the view with id rv_list; the layout must hold a
    // RecyclerView under that id.
    target.rvMycourse = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvMycourse'", RecyclerView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // Each lookup fails with an exception naming the quoted field if the id is missing or has
    // another type.
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    CourseListActivity target = this.target;
    // Rejects a second unbind, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvMycourse = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.srl = null;
    target.ldl = null;

    // Base fields are cleared after this class's fields, the reverse of the binding order.
    super.unbind();
  }
}
