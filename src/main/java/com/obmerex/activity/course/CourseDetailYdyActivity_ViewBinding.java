/*
 * Connects the course detail activity to its layout. The constructor finds each view by id under
 * the given root and stores it in the activity's field. Six clickable views get debouncing
 * listeners that all forward to onViewClick, which tells them apart by view id. This object keeps
 * the clickable views so that unbind can detach their listeners after clearing the activity's
 * fields, and unbind may run only once.
 */
package com.obmerex.activity.course;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.obmerex.widget.BeautyRatingBar;

public class CourseDetailYdyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private CourseDetailYdyActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View llShareClickView;
  private View llShadeClickView;
  private View tvCommentClickView;
  private View tvCourseZixunClickView;
  private View tvGoBuyClickView;
  private View llBackClickView;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * layout.
   */
  public CourseDetailYdyActivity_ViewBinding(CourseDetailYdyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailYdyActivity_ViewBinding(final CourseDetailYdyActivity target, View source) {
    // The base binding runs first, then this constructor fills in the detail screen's own views.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: the view is found once, cast to its field type, stored, and
    // then given its listener.
    View view;
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // A missing required view makes findRequiredView throw, and the message names both the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareClickView = view;
    // The debouncing listener drops clicks that arrive before its re-enable step has run, so a
    // quick double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCountKeshi = Utils.findRequiredViewAsType(source, R.id.tv_count_keshi, "field 'tvCountKeshi'", TextView.class);
    target.tvCountTingke = Utils.findRequiredViewAsType(source, R.id.tv_count_tingke, "field 'tvCountTingke'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rbScore'", BeautyRatingBar.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shade, "field 'llShade' and method 'onViewClick'");
    target.llShade = Utils.castView(view, R.id.ll_shade, "field 'llShade'", LinearLayout.class);
    llShadeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views without a click handler are only looked up and cast.
    target.llPingjia = Utils.findRequiredViewAsType(source, R.id.ll_pingjia, "field 'llPingjia'", LinearLayout.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_course_zixun, "field 'tvCourseZixun' and method 'onViewClick'");
    target.tvCourseZixun = Utils.castView(view, R.id.tv_course_zixun, "field 'tvCourseZixun'", TextView.class);
    tvCourseZixunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_buy, "field 'tvGoBuy' and method 'onViewClick'");
    target.tvGoBuy = Utils.castView(view, R.id.tv_go_buy, "field 'tvGoBuy'", TextView.class);
    tvGoBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailYdyActivity target = this.target;
    // A second call fails here, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity no longer holds references to its views after
    // unbinding.
    target.jzVideo = null;
    target.ivImg = null;
    target.ivBack = null;
    target.llShare = null;
    target.tvTitle = null;
    target.tvLabel = null;
    target.tvTime = null;
    target.tvCountKeshi = null;
    target.tvCountTingke = null;
    target.tvScore = null;
    target.rbScore = null;
    target.tvCommentCount = null;
    target.llShade = null;
    target.tvComment = null;
    target.llPingjia = null;
    target.wb = null;
    target.tvCourseZixun = null;
    target.tvGoBuy = null;
    target.llBottom = null;
    target.llBack = null;

    // Each listener is removed before its view reference is dropped, so these views stop calling
    // back into the activity.
    llShareClickView.setOnClickListener(null);
    llShareClickView = null;
    llShadeClickView.setOnClickListener(null);
    llShadeClickView = null;
    tvCommentClickView.setOnClickListener(null);
    tvCommentClickView = null;
    tvCourseZixunClickView.setOnClickListener(null);
    tvCourseZixunClickView = null;
    tvGoBuyClickView.setOnClickListener(null);
    tvGoBuyClickView = null;
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
