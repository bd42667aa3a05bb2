/*
 * Looks up each of the seventeen views that ZhenTiKaoshiJieXiFragment declares with BindView,
 * assigns them to its fields, and nulls the same fields on unbind, so the fragment keeps no views
 * afterwards. The constructor and unbind must list the same fields.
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

public class ZhenTiKaoshiJieXiFragment_ViewBinding implements Unbinder {
    private ZhenTiKaoshiJieXiFragment target;

    public ZhenTiKaoshiJieXiFragment_ViewBinding(ZhenTiKaoshiJieXiFragment target, View source) {
        this.target = target;

        // A missing id makes the lookup throw with the quoted field description, so the layout
        // must contain every one of these views with a matching type.
        target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
        target.lvDaan = Utils.findRequiredViewAsType(source, R.id.lv_daan, "field 'lvDaan'", MyListView.class);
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
        target.llRightDaan = Utils.findRequiredViewAsType(source, R.id.ll_right_daan, "field 'llRightDaan'", LinearLayout.class);
        // line is declared as a plain View, so it uses findRequiredView without any cast.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvWdtMyans = Utils.findRequiredViewAsType(source, R.id.tv_wdt_myans, "field 'tvWdtMyans'", TextView.class);
        target.tvWdtDaancontent = Utils.findRequiredViewAsType(source, R.id.tv_wdt_daancontent, "field 'tvWdtDaancontent'", TextView.class);
    }

    @Override
    public void unbind() {
        ZhenTiKaoshiJieXiFragment target = this.target;
        // Because target is set to null next, calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.llRightDaan = null;
        target.line = null;
        target.tvWdtMyans = null;
        target.tvWdtDaancontent = null;
    }
}
