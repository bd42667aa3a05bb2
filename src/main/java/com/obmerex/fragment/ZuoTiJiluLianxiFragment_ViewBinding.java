/*
 * Connects a ZuoTiJiluLianxiFragment to the views in its inflated layout and later lets them go.
 * The constructor looks up each required view by id, checks its class and assigns it to the
 * matching fragment field. unbind clears the same fields so the fragment no longer holds the
 * views. The constructor has to run before the fragment reads any of these fields, and unbind
 * works only once per binding.
 */
package com.obmerex.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class ZuoTiJiluLianxiFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private ZuoTiJiluLianxiFragment target;

  public ZuoTiJiluLianxiFragment_ViewBinding(ZuoTiJiluLianxiFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if source has no view with the id or the view there is not
    // of the given class. A layout without ll_wendati, for example, fails here and does not leave
    // a null field for later. The quoted string names the field in that error.
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.lvDaan = Utils.findRequiredViewAsType(source, R.id.lv_daan, "field 'lvDaan'", ListView.class);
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
    ZuoTiJiluLianxiFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
