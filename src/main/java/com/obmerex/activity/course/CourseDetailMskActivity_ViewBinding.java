/*
 * Connects CourseDetailMskActivity's view fields and click handling to the inflated layout. The
 * constructor looks up each view by id, stores it in the activity's field, and attaches a
 * debouncing listener that forwards taps to onViewClick for the seven clickable ids. unbind clears
 * those fields, detaches the listeners it kept references to, and then lets the base binding clean
 * up its own part. It can run once per binding; a second call throws.
 */
package com.obmerex.activity.course;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.obmerex.widget.BeautyRatingBar;

public class CourseDetailMskActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null in unbind, which also marks the binding as already cleared.
   */
  private CourseDetailMskActivity target;

  /**
   * Clickable views are kept separately so unbind can remove their listeners even after the
   * activity's fields are nulled.
   */
  private View llShareView;

  private View llShadeView;

  private View tvCommentView;

  private View tvCourseZixunView;

  private View tvGoBuyView;

  private View llBackView;

  private View llHeadView;

  public CourseDetailMskActivity_ViewBinding(CourseDetailMskActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailMskActivity_ViewBinding(final CourseDetailMskActivity target, View source) {
    // The base binding handles the views declared by BaseActivity before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw, naming the field, if the id is absent from the layout or the view
    // has another type.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Views with a click handler are fetched untyped first, because the same view is cast into the
    // field and also receives a listener.
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches onViewClick once.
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
    llShadeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llPingjia = Utils.findRequiredViewAsType(source, R.id.ll_pingjia, "field 'llPingjia'", LinearLayout.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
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
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rvMsk = Utils.findRequiredViewAsType(source, R.id.rv_msk, "field 'rvMsk'", RecyclerView.class);
    target.llMskType = Utils.findRequiredViewAsType(source, R.id.ll_msk_type, "field 'llMskType'", LinearLayout.class);
    // ll_head has no field in the activity; it is bound only for its click, so only its listener
    // is cleaned up in unbind.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClick'");
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailMskActivity target = this.target;
    // Guards against double unbinding, since the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps later code from using views of a torn-down layout.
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
    target.rvMsk = null;
    target.llMskType = null;

    // Listeners hold the activity through target, so removing them lets the activity be released.
    llShareView.setOnClickListener(null);
    llShareView = null;
    llShadeView.setOnClickListener(null);
    llShadeView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvCourseZixunView.setOnClickListener(null);
    tvCourseZixunView = null;
    tvGoBuyView.setOnClickListener(null);
    tvGoBuyView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;

    // Base cleanup runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
