/*
 * Connects DesFragment's view fields to an inflated layout and sends clicks on the shaded block
 * and the comment button to its onViewClick. The constructor finds each required view by id and
 * casts it. For the two clickable views it also keeps a reference and attaches a
 * DebouncingOnClickListener, which ignores taps that come too quickly after one another. unbind
 * clears the target and its fields, then detaches those two listeners; a second call throws.
 */
package com.obmerex.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.widget.BeautyRatingBar;

public class DesFragment_ViewBinding implements Unbinder {
  private DesFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's field has been set to
   * null.
   */
  private View llShadeView;

  private View tvCommentView;

  public DesFragment_ViewBinding(final DesFragment target, View source) {
    this.target = target;

    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rbScore'", BeautyRatingBar.class);
    View view;
    // A single lookup serves both the field and the click method, which is why the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.ll_shade, "field 'llShade' and method 'onViewClick'");
    target.llShade = Utils.castView(view, R.id.ll_shade, "field 'llShade'", LinearLayout.class);
    llShadeView = view;
    // Both listeners pass the clicked view itself, so onViewClick's switch on its id decides which
    // activity to open.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCountKeshi = Utils.findRequiredViewAsType(source, R.id.tv_count_keshi, "field 'tvCountKeshi'", TextView.class);
    target.tvCountTingke = Utils.findRequiredViewAsType(source, R.id.tv_count_tingke, "field 'tvCountTingke'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.llPingjia = Utils.findRequiredViewAsType(source, R.id.ll_pingjia, "field 'llPingjia'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DesFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbScore = null;
    target.llShade = null;
    target.tvTitle = null;
    target.tvLabel = null;
    target.tvTime = null;
    target.tvCountKeshi = null;
    target.tvCountTingke = null;
    target.tvScore = null;
    target.tvComment = null;
    target.wb = null;
    target.tvCommentCount = null;
    target.llPingjia = null;

    // Removing the listeners stops the anonymous listeners, which hold the fragment as target,
    // from keeping it reachable through the views.
    llShadeView.setOnClickListener(null);
    llShadeView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
