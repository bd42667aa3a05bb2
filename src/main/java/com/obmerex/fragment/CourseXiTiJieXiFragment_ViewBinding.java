/*
 * Finds seventeen views of a CourseXiTiJieXiFragment under a root view by resource id and assigns
 * them to its fields, then nulls them all in unbind. The fields have to be set before the
 * fragment's init and its page-finished callback use them. unbind may be called once, after which
 * the fragment holds none of these views.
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

public class CourseXiTiJieXiFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a repeated call.
     */
    private CourseXiTiJieXiFragment target;

    public CourseXiTiJieXiFragment_ViewBinding(CourseXiTiJieXiFragment target, View source) {
        this.target = target;

        // Every lookup is required: an absent id or a view of the wrong class throws, and the
        // message includes the quoted field name.
        target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
        // Looked up as MyListView, so the layout has to place that widget class at this id.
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
        // Fetched as a plain View with no cast, so any view type at this id fits the field.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvWdtMyans = Utils.findRequiredViewAsType(source, R.id.tv_wdt_myans, "field 'tvWdtMyans'", TextView.class);
        target.tvWdtDaancontent = Utils.findRequiredViewAsType(source, R.id.tv_wdt_daancontent, "field 'tvWdtDaancontent'", TextView.class);
    }

    @Override
    public void unbind() {
        CourseXiTiJieXiFragment target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails the check above.
        this.target = null;

        // These assignments mirror the constructor one for one; a field added to or removed from
        // one list has to change in the other.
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
