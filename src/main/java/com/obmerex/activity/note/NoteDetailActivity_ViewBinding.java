/*
 * Connects each view field of NoteDetailActivity to the view with the matching id under a source
 * view, and clears those fields again on unbind. The one-argument constructor uses the activity
 * window's decor view as the source. The two-argument constructor first lets
 * BaseActivity_ViewBinding bind the base class fields, then looks up each id with
 * Utils.findRequiredViewAsType, which throws if the view is absent or not of the field's type.
 * unbind clears the stored target first, then nulls every field and finally delegates to the base
 * binding.
 */
package com.obmerex.activity.note;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.obmerex.widget.CustomExpandableListView;
import com.obmerex.widget.CustomGridView;
import com.bunny.android.library.LoadDataLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity between binding and unbind; one instance serves exactly one bind and unbind
 * cycle.
 */
public class NoteDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private NoteDetailActivity target;

  /**
   * Binds against the whole window content, so every id must be present anywhere in the activity's
   * view tree.
   */
  public NoteDetailActivity_ViewBinding(NoteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against the given source view, which must contain every id listed below or construction
   * fails on the first missing one.
   */
  public NoteDetailActivity_ViewBinding(NoteDetailActivity target, View source) {
    // Runs first so the base class fields are set before the fields declared in
    // NoteDetailActivity.
    super(target, source);

    this.target = target;

    // The quoted field name is used only in the error message thrown when the view cannot be found
    // or has the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tvShareCount'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.ivPraiseCount = Utils.findRequiredViewAsType(source, R.id.iv_praise_count, "field 'ivPraiseCount'", ImageView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", CustomExpandableListView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSendComment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
    target.llSendComment = Utils.findRequiredViewAsType(source, R.id.ll_send_comment, "field 'llSendComment'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", CustomGridView.class);
    // bgTranslate is declared as a plain View, so the lookup checks only that the view exists and
    // needs no cast.
    target.bgTranslate = Utils.findRequiredView(source, R.id.bg_translate, "field 'bgTranslate'");
    target.etContent2 = Utils.findRequiredViewAsType(source, R.id.et_content2, "field 'etContent2'", EditText.class);
    target.tvSendComment2 = Utils.findRequiredViewAsType(source, R.id.tv_send_comment2, "field 'tvSendComment2'", TextView.class);
    target.llSendComment2 = Utils.findRequiredViewAsType(source, R.id.ll_send_comment2, "field 'llSendComment2'", LinearLayout.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  /**
   * Releases the activity's view references so the views are no longer held through these fields.
   */
  @Override
  public void unbind() {
    NoteDetailActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding is marked released even if later steps
    // fail.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.ivHeadimg = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTitle1 = null;
    target.tvDes = null;
    target.tvShareCount = null;
    target.llShare = null;
    target.tvCommentCount = null;
    target.llComment = null;
    target.ivPraiseCount = null;
    target.tvPraiseCount = null;
    target.llPraise = null;
    target.rvCommentList = null;
    target.tvContent = null;
    target.tvSendComment = null;
    target.llSendComment = null;
    target.llBottom = null;
    target.gridView = null;
    target.bgTranslate = null;
    target.etContent2 = null;
    target.tvSendComment2 = null;
    target.llSendComment2 = null;
    target.llSend = null;
    target.ldl = null;
    target.srl = null;

    // Called last so the base class fields are released after the subclass fields, the reverse of
    // the binding order.
    super.unbind();
  }
}
