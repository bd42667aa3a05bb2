/*
 * Looks up each of the thirteen views that ZhenTiKaoshiFragment declares with BindView in the
 * inflated layout and assigns each to its matching field. unbind sets every one of those fields
 * back to null. The constructor and unbind must cover the same fields, so that no field still
 * holds a view after unbinding.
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

public class ZhenTiKaoshiFragment_ViewBinding implements Unbinder {
    private ZhenTiKaoshiFragment target;

    public ZhenTiKaoshiFragment_ViewBinding(ZhenTiKaoshiFragment target, View source) {
        this.target = target;

        // Each lookup throws, citing the quoted field description, if the id is missing from
        // source, and it casts the view to the field's type.
        target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
        // lvDaan is cast to the app's MyListView, so the view with id lv_daan in the layout must
        // be of that class.
        target.lvDaan = Utils.findRequiredViewAsType(source, R.id.lv_daan, "field 'lvDaan'", MyListView.class);
        target.tv_look_daan = Utils.findRequiredViewAsType(source, R.id.tv_look_daan, "field 'tv_look_daan'", TextView.class);
        target.llDaan = Utils.findRequiredViewAsType(source, R.id.ll_daan, "field 'llDaan'", LinearLayout.class);
        target.tvTixingType = Utils.findRequiredViewAsType(source, R.id.tv_tixing_type, "field 'tvTixingType'", TextView.class);
        target.tvCailiaoLabel = Utils.findRequiredViewAsType(source, R.id.tv_cailiao_label, "field 'tvCailiaoLabel'", TextView.class);
        target.etDaan = Utils.findRequiredViewAsType(source, R.id.et_daan, "field 'etDaan'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.llWendati = Utils.findRequiredViewAsType(source, R.id.ll_wendati, "field 'llWendati'", LinearLayout.class);
        target.isanswerRight = Utils.findRequiredViewAsType(source, R.id.isanswer_right, "field 'isanswerRight'", TextView.class);
        target.rightAnswer = Utils.findRequiredViewAsType(source, R.id.right_answer, "field 'rightAnswer'", TextView.class);
        target.myAnswer = Utils.findRequiredViewAsType(source, R.id.my_answer, "field 'myAnswer'", TextView.class);
        target.tvDaanExplain = Utils.findRequiredViewAsType(source, R.id.tv_daan_explain, "field 'tvDaanExplain'", TextView.class);
    }

    @Override
    public void unbind() {
        ZhenTiKaoshiFragment target = this.target;
        // target is set to null right after this check, so a repeated unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wb = null;
        target.lvDaan = null;
        target.tv_look_daan = null;
        target.llDaan = null;
        target.tvTixingType = null;
        target.tvCailiaoLabel = null;
        target.etDaan = null;
        target.tvSubmit = null;
        target.llWendati = null;
        target.isanswerRight = null;
        target.rightAnswer = null;
        target.myAnswer = null;
        target.tvDaanExplain = null;
    }
}
