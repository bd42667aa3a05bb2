/*
 * Butter Knife binding for CourseDetailActivity: the constructor looks up each annotated view in
 * the given root and writes it into the activity's fields, failing with the quoted field name if a
 * view is missing or has the wrong type. The share, consult and buy views also get debounced click
 * listeners that all forward to onViewClick, and those views are kept so unbind can detach them.
 * unbind nulls every bound field and listener, may run only once, and then lets the base binding
 * clear its own part.
 */
package com.obmerex.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.obmerex.widget.JzvdStdSpeed;
import com.obmerex.widget.NoScrollViewPages;

public class CourseDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private CourseDetailActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View llShareView;
  private View tvCourseZixunView;
  private View tvGoBuyView;

  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Binds against the window's decor view, so every view is looked up in the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    // The base binding runs first, so the parent class's views are bound before this class's.
    super(target, source);

    this.target = target;

    View view;
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStdSpeed.class);
    target.llback = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llback'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tabDes = Utils.findRequiredViewAsType(source, R.id.tab_des, "field 'tabDes'", RadioButton.class);
    target.tabCourse = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'tabCourse'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPages.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // The lookup is split into findRequiredView and castView so the raw view can also take a
    // listener; the message names both the field and the method for error reports.
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a fast double tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_zixun, "field 'tvCourseZixun' and method 'onViewClick'");
    target.tvCourseZixun = Utils.castView(view, R.id.tv_course_zixun, "field 'tvCourseZixun'", TextView.class);
    tvCourseZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_buy, "field 'tvGoBuy' and method 'onViewClick'");
    target.tvGoBuy = Utils.castView(view, R.id.tv_go_buy, "field 'tvGoBuy'", TextView.class);
    tvGoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvShiting = Utils.findRequiredViewAsType(source, R.id.tv_shiting, "field 'tvShiting'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;
    target.llback = null;
    target.ivBack = null;
    target.tabDes = null;
    target.tabCourse = null;
    target.rg = null;
    target.vp = null;
    target.llBottom = null;
    target.ivImg = null;
    target.llShare = null;
    target.tvCourseZixun = null;
    target.tvGoBuy = null;
    target.tvShiting = null;

    llShareView.setOnClickListener(null);
    llShareView = null;
    tvCourseZixunView.setOnClickListener(null);
    tvCourseZixunView = null;
    tvGoBuyView.setOnClickListener(null);
    tvGoBuyView = null;

    // The base binding's fields are cleared last, after this class's own.
    super.unbind();
  }
}
