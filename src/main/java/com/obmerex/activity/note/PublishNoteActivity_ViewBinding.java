/*
 * Butter Knife view binder for PublishNoteActivity: the constructors look up each annotated view
 * by id under a root view and assign it to the matching field, and unbind sets those fields back
 * to null. The base class binding runs first when binding and last when unbinding.
 */
package com.obmerex.activity.note;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.obmerex.widget.flowlayout.FlowLayout;

public class PublishNoteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PublishNoteActivity target;

  public PublishNoteActivity_ViewBinding(PublishNoteActivity target) {
    // Uses the window's decor view as the root, so the views are found only once the content
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishNoteActivity_ViewBinding(PublishNoteActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the given class; the quoted
    // field name appears in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvAddphoto = Utils.findRequiredViewAsType(source, R.id.rv_add_photo, "field 'rvAddphoto'", RecyclerView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    PublishNoteActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what marks this binding as already used.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.etTitle = null;
    target.etContent = null;
    target.rvAddphoto = null;
    target.tvPublish = null;
    target.flContainer = null;

    // Base bindings are released after this class's own fields.
    super.unbind();
  }
}
