/*
 * Connects the fragment's view fields to the inflated layout: the constructor looks up each id in
 * the source view and stores it in the matching field, and unbind clears them all. Each lookup
 * that names a view type also checks that type. Calling unbind a second time fails instead of
 * silently clearing again.
 */
package com.obmerex.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

/**
 * Holds the fragment until unbind, and is the only link between this binder and its fields.
 */
public class CourseZuoLianxiFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks that the bindings are cleared.
     */
    private CourseZuoLianxiFragment target;

    @UiThread
    public CourseZuoLianxiFragment_ViewBinding(CourseZuoLianxiFragment target, View source) {
        this.target = target;

        target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
        target.lvDaan = Utils.findRequiredViewAsType(source, R.id.lv_daan, "field 'lvDaan'", ListView.class);
        target.tv_look_daan = Utils.findRequiredViewAsType(source, R.id.tv_look_daan, "field 'tv_look_daan'", TextView.class);
        target.llDaan = Utils.findRequiredViewAsType(source, R.id.ll_daan, "field 'llDaan'", LinearLayout.class);
        target.tvCailiaoLabel = Utils.findRequiredViewAsType(source, R.id.tv_cailiao_label, "field 'tvCailiaoLabel'", TextView.class);
        target.isanswerRight = Utils.findRequiredViewAsType(source, R.id.isanswer_right, "field 'isanswerRight'", TextView.class);
        target.rightAnswer = Utils.findRequiredViewAsType(source, R.id.right_answer, "field 'rightAnswer'", TextView.class);
        target.myAnswer = Utils.findRequiredViewAsType(source, R.id.my_answer, "field 'myAnswer'", TextView.class);
        target.tvDaanExplain = Utils.findRequiredViewAsType(source, R.id.tv_daan_explain, "field 'tvDaanExplain'", TextView.class);
        target.tvTixingType = Utils.findRequiredViewAsType(source, R.id.tv_tixing_type, "field 'tvTixingType'", TextView.class);
        target.etDaan = Utils.findRequiredViewAsType(source, R.id.et_daan, "field 'etDaan'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.llWendati = Utils.findRequiredViewAsType(source, R.id.ll_wendati, "field 'llWendati'", LinearLayout.class);
        target.tvWdtMyans = Utils.findRequiredViewAsType(source, R.id.tv_wdt_myans, "field 'tvWdtMyans'", TextView.class);
        target.tvWdtDaancontent = Utils.findRequiredViewAsType(source, R.id.tv_wdt_daancontent, "field 'tvWdtDaancontent'", TextView.class);
        target.ivTakePhoto = Utils.findRequiredViewAsType(source, R.id.iv_take_photo, "field 'ivTakePhoto'", ImageView.class);
        target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        // line is kept as a plain View, so only its presence is checked, not its type.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.llRightDaan = Utils.findRequiredViewAsType(source, R.id.ll_right_daan, "field 'llRightDaan'", LinearLayout.class);
        target.rvAddPhoto = Utils.findRequiredViewAsType(source, R.id.rv_add_photo, "field 'rvAddPhoto'", RecyclerView.class);
        target.ivVoiceRecorded = Utils.findRequiredViewAsType(source, R.id.iv_voice_recorded, "field 'ivVoiceRecorded'", ImageView.class);
        target.ivText = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'ivText'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseZuoLianxiFragment target = this.target;
        // A second unbind call is rejected with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means any later unbind call reaches the check above.
        this.target = null;

        // Nulling every field drops the fragment's references to the destroyed view tree; any
        // handler that still touches these fields afterwards would see null.
        target.wb = null;
        target.lvDaan = null;
        target.tv_look_daan = null;
        target.llDaan = null;
        target.tvCailiaoLabel = null;
        target.isanswerRight = null;
        target.rightAnswer = null;
        target.myAnswer = null;
        target.tvDaanExplain = null;
        target.tvTixingType = null;
        target.etDaan = null;
        target.tvSubmit = null;
        target.llWendati = null;
        target.tvWdtMyans = null;
        target.tvWdtDaancontent = null;
        target.ivTakePhoto = null;
        target.ivVoice = null;
        target.line = null;
        target.llRightDaan = null;
        target.rvAddPhoto = null;
        target.ivVoiceRecorded = null;
        target.ivText = null;
    }
}
