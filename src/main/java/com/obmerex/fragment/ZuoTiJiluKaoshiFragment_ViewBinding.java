/*
 * Wires the views of a ZuoTiJiluKaoshiFragment layout into the fragment's @BindView fields, then
 * clears them again. The constructor looks up each view by id under source and casts it to the
 * field's type. unbind nulls every one of those fields and drops the target, so calling unbind
 * twice throws.
 */
package com.obmerex.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.widget.MyListView;

public class ZuoTiJiluKaoshiFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until unbind. unbind relies on that null to reject a second
   * call.
   */
  private ZuoTiJiluKaoshiFragment target;

  public ZuoTiJiluKaoshiFragment_ViewBinding(ZuoTiJiluKaoshiFragment target, View source) {
    this.target = target;

    // Each view is required: a missing id or a view of the wrong type makes findRequiredViewAsType
    // throw, naming the quoted field in its message.
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.lvDaan = Utils.findRequiredViewAsType(source, R.id.lv_daan, "field 'lvDaan'", MyListView.class);
    target.tv_look_daan = Utils.findRequiredViewAsType(source, R.id.tv_look_daan, "field 'tv_look_daan'", TextView.class);
    target.llDaan = Utils.findRequiredViewAsType(source, R.id.ll_daan, "field 'llDaan'", LinearLayout.class);
    target.tvTixingType = Utils.findRequiredViewAsType(source, R.id.tv_tixing_type, "field 'tvTixingType'", TextView.class);
    target.tvCailiaoLabel = Utils.findRequiredViewAsType(source, R.id.tv_cailiao_label, "field 'tvCailiaoLabel'", TextView.class);
    target.isanswerRight = Utils.findRequiredViewAsType(source, R.id.isanswer_right, "field 'isanswerRight'", TextView.class);
    target.rightAnswer = Utils.findRequiredViewAsType(source, R.id.right_answer, "field 'rightAnswer'", TextView.class);
    target.myAnswer = Utils.findRequiredViewAsType(source, R.id.my_answer, "field 'myAnswer'", TextView.class);
    target.tvDaanExplain = Utils.findRequiredViewAsType(source, R.id.tv_daan_explain, "field 'tvDaanExplain'", TextView.class);
    target.etDaan = Utils.findRequiredViewAsType(source, R.id.et_daan, "field 'etDaan'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llWendati = Utils.findRequiredViewAsType(source, R.id.ll_wendati, "field 'llWendati'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZuoTiJiluKaoshiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so any later unbind fails at the check above instead
    // of touching the fragment again.
    this.target = null;

    target.wb = null;
    target.lvDaan = null;
    target.tv_look_daan = null;
    target.llDaan = null;
    target.tvTixingType = null;
    target.tvCailiaoLabel = null;
    target.isanswerRight = null;
    target.rightAnswer = null;
    target.myAnswer = null;
    target.tvDaanExplain = null;
    target.etDaan = null;
    target.tvSubmit = null;
    target.llWendati = null;
  }
}
