/*
 * Connects CuotiBenListFragment's view fields to the views of an inflated layout and later clears
 * them. The constructor looks up every field by id in source and casts it. unbind drops the
 * fragment reference and sets each field to null. A binding object is meant to be unbound once: a
 * second unbind throws instead of silently doing nothing.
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

public class CuotiBenListFragment_ViewBinding implements Unbinder {
  private CuotiBenListFragment target;

  /**
   * Each required lookup fails with an exception that names the field if the id is missing from
   * source or has the wrong view type, so a layout that no longer matches stops binding right
   * away.
   */
  public CuotiBenListFragment_ViewBinding(CuotiBenListFragment target, View source) {
    this.target = target;

    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.lvDaan = Utils.findRequiredViewAsType(source, R.id.lv_daan, "field 'lvDaan'", ListView.class);
    target.tv_look_daan = Utils.findRequiredViewAsType(source, R.id.tv_look_daan, "field 'tv_look_daan'", TextView.class);
    target.llDaan = Utils.findRequiredViewAsType(source, R.id.ll_daan, "field 'llDaan'", LinearLayout.class);
    target.isanswerRight = Utils.findRequiredViewAsType(source, R.id.isanswer_right, "field 'isanswerRight'", TextView.class);
    target.rightAnswer = Utils.findRequiredViewAsType(source, R.id.right_answer, "field 'rightAnswer'", TextView.class);
    target.myAnswer = Utils.findRequiredViewAsType(source, R.id.my_answer, "field 'myAnswer'", TextView.class);
    target.tvDaanExplain = Utils.findRequiredViewAsType(source, R.id.tv_daan_explain, "field 'tvDaanExplain'", TextView.class);
    target.tvTixingType = Utils.findRequiredViewAsType(source, R.id.tv_tixing_type, "field 'tvTixingType'", TextView.class);
    target.tvCailiaoLabel = Utils.findRequiredViewAsType(source, R.id.tv_cailiao_label, "field 'tvCailiaoLabel'", TextView.class);
    target.etDaan = Utils.findRequiredViewAsType(source, R.id.et_daan, "field 'etDaan'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llWendati = Utils.findRequiredViewAsType(source, R.id.ll_wendati, "field 'llWendati'", LinearLayout.class);
    // The field is declared as a plain View, so this lookup needs no type cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llRightDaan = Utils.findRequiredViewAsType(source, R.id.ll_right_daan, "field 'llRightDaan'", LinearLayout.class);
    target.tvWdtMyans = Utils.findRequiredViewAsType(source, R.id.tv_wdt_myans, "field 'tvWdtMyans'", TextView.class);
    target.tvWdtDaancontent = Utils.findRequiredViewAsType(source, R.id.tv_wdt_daancontent, "field 'tvWdtDaancontent'", TextView.class);
  }

  @Override
  public void unbind() {
    CuotiBenListFragment target = this.target;
    // Clearing target first makes any later unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are released. Code that
    // runs after unbind, such as a late page-finished callback, would then find null fields.
    target.wb = null;
    target.lvDaan = null;
    target.tv_look_daan = null;
    target.llDaan = null;
    target.isanswerRight = null;
    target.rightAnswer = null;
    target.myAnswer = null;
    target.tvDaanExplain = null;
    target.tvTixingType = null;
    target.tvCailiaoLabel = null;
    target.etDaan = null;
    target.tvSubmit = null;
    target.llWendati = null;
    target.line = null;
    target.llRightDaan = null;
    target.tvWdtMyans = null;
    target.tvWdtDaancontent = null;
  }
}
