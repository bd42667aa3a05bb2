/*
 * Binds each view field of `NewsDetailActivity` by looking up its id in a source view, checking
 * the type and failing with the field name in the message if a view is missing. `unbind` nulls the
 * same fields and then lets the base binding clear its own fields. The target reference is cleared
 * first, so a second `unbind` call throws instead of running again.
 */
package com.obmerex.activity.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.bunny.android.library.LoadDataLayout;

public class NewsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewsDetailActivity target;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // With no source view given, lookups start from the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    // The base class binds its own fields first, before this class assigns the fields declared in
    // `NewsDetailActivity`.
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.tvSendComment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llSendComment = Utils.findRequiredViewAsType(source, R.id.ll_send_comment, "field 'llSendComment'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etContent2 = Utils.findRequiredViewAsType(source, R.id.et_content2, "field 'etContent2'", EditText.class);
    target.tvSendComment2 = Utils.findRequiredViewAsType(source, R.id.tv_send_comment2, "field 'tvSendComment2'", TextView.class);
    target.llSendComment2 = Utils.findRequiredViewAsType(source, R.id.ll_send_comment2, "field 'llSendComment2'", LinearLayout.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    // Only a plain `View` is needed for the backdrop, so no type check is requested.
    target.bgTranslate = Utils.findRequiredView(source, R.id.bg_translate, "field 'bgTranslate'");
    target.tvRemen = Utils.findRequiredViewAsType(source, R.id.tv_remen, "field 'tvRemen'", TextView.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // `target` is null only after an earlier `unbind`, so this guard makes a repeated call fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvComment = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.tvSendComment = null;
    target.tvContent = null;
    target.llSendComment = null;
    target.rlTitle = null;
    target.etContent2 = null;
    target.tvSendComment2 = null;
    target.llSendComment2 = null;
    target.llSend = null;
    target.bgTranslate = null;
    target.tvRemen = null;
    target.ldl = null;
    target.llBottom = null;
    target.wb = null;
    target.llComment = null;

    // Called last, after this class's fields are cleared, so the base class releases its bindings
    // in the same call.
    super.unbind();
  }
}
