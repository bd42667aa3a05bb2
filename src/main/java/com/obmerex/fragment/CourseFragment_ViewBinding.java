/*
 * Connects CourseFragment to its layout. The constructor looks up each required view by id in
 * source, casts it to the field's type and stores it on the target. It also gives the search bar
 * and the right-hand title link debounced click listeners that forward to onViewClick. unbind
 * reverses all of this and may be called only once.
 */
package com.obmerex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.widget.CustomGridView;
import com.obmerex.widget.SuperExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  /**
   * Kept so unbind can detach the click listener from this view; tvRightView serves the same
   * purpose.
   */
  private View llSearchView;

  private View tvRightView;

  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // The description names both the field and the method that need this view, and the lookup
    // fails with it if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // The debouncing listener drops rapid repeat taps before passing the view to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", CustomGridView.class);
    target.lvCourse = Utils.findRequiredViewAsType(source, R.id.lv_course, "field 'lvCourse'", SuperExpandableListView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.llSearch = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.banner = null;
    target.gridView = null;
    target.lvCourse = null;
    target.srl = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reference it.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
