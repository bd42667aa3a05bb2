/*
 * Wires PointBzDialog's four @BindView fields and sends clicks on the go button and the close icon
 * to the dialog's onViewClick, which tells them apart by id. unbind nulls the fields, detaches
 * both listeners, and may be called only once.
 */
package com.obmerex.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmerex.R;

public class PointBzDialog_ViewBinding implements Unbinder {
  private PointBzDialog target;

  private View view7f090585;

  private View view7f0902ad;

  public PointBzDialog_ViewBinding(PointBzDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointBzDialog_ViewBinding(final PointBzDialog target, View source) {
    this.target = target;

    View view;
    // The image and course-name views are only bound, not made clickable; each missing view throws
    // IllegalStateException naming its field.
    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_zuanpoint, "field 'tvGoZuanpoint' and method 'onViewClick'");
    target.tvGoZuanpoint = Utils.castView(view, R.id.tv_go_zuanpoint, "field 'tvGoZuanpoint'", TextView.class);
    // Each clickable view is kept in its own field so unbind can remove its listener later.
    view7f090585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The local view is reused for the second button; the first button's listener is already
    // attached, so reassigning the local does not affect it.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClick'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view7f0902ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PointBzDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadimg = null;
    target.tvCourseName = null;
    target.tvGoZuanpoint = null;
    target.ivFinish = null;

    // Clearing the listeners keeps late taps from calling onViewClick on a dialog whose fields are
    // null.
    view7f090585.setOnClickListener(null);
    view7f090585 = null;
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
  }
}
