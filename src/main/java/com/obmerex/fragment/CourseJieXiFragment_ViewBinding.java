/*
 * Connects the fragment's view fields to the inflated layout and later releases them. The
 * constructor looks up each field's id under the given root view and assigns the match to the
 * target fragment. unbind clears every one of those fields, so the fragment keeps no view
 * references once its view is gone. Each instance supports one unbind after construction.
 */
package com.obmerex.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class CourseJieXiFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private CourseJieXiFragment target;

  public CourseJieXiFragment_ViewBinding(CourseJieXiFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist under source with the stated class; the quoted field
    // name goes into the error raised when it does not.
    target.tvIsRight = Utils.findRequiredViewAsType(source, R.id.tv_is_right, "field 'tvIsRight'", TextView.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.lvDaan = Utils.findRequiredViewAsType(source, R.id.lv_daan, "field 'lvDaan'", ListView.class);
    target.tvRightDaan = Utils.findRequiredViewAsType(source, R.id.tv_right_daan, "field 'tvRightDaan'", TextView.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvMyAnswer'", TextView.class);
    target.tvDaanExplain = Utils.findRequiredViewAsType(source, R.id.tv_daan_explain, "field 'tvDaanExplain'", TextView.class);
    target.llDaan = Utils.findRequiredViewAsType(source, R.id.ll_daan, "field 'llDaan'", LinearLayout.class);
    target.llChooseTi = Utils.findRequiredViewAsType(source, R.id.ll_choose_ti, "field 'llChooseTi'", LinearLayout.class);
    target.wbWenda = Utils.findRequiredViewAsType(source, R.id.wb_wenda, "field 'wbWenda'", WebView.class);
    target.tvStudentText = Utils.findRequiredViewAsType(source, R.id.tv_student_text, "field 'tvStudentText'", TextView.class);
    target.ivStudentVoice = Utils.findRequiredViewAsType(source, R.id.iv_student_voice, "field 'ivStudentVoice'", ImageView.class);
    target.rvAddPhoto = Utils.findRequiredViewAsType(source, R.id.rv_add_photo, "field 'rvAddPhoto'", RecyclerView.class);
    target.myScore = Utils.findRequiredViewAsType(source, R.id.my_score, "field 'myScore'", TextView.class);
    target.ivTeacherVoice = Utils.findRequiredViewAsType(source, R.id.iv_teacher_voice, "field 'ivTeacherVoice'", ImageView.class);
    target.tvTeacherText = Utils.findRequiredViewAsType(source, R.id.tv_teacher_text, "field 'tvTeacherText'", TextView.class);
    target.llWendaTi = Utils.findRequiredViewAsType(source, R.id.ll_wenda_ti, "field 'llWendaTi'", LinearLayout.class);
    target.tvTeacherLabel = Utils.findRequiredViewAsType(source, R.id.tv_teacher_label, "field 'tvTeacherLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseJieXiFragment target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated call stops at the check above.
    this.target = null;

    // Nulling the view fields lets the old view hierarchy be released while the fragment instance
    // lives on.
    target.tvIsRight = null;
    target.wb = null;
    target.lvDaan = null;
    target.tvRightDaan = null;
    target.tvMyAnswer = null;
    target.tvDaanExplain = null;
    target.llDaan = null;
    target.llChooseTi = null;
    target.wbWenda = null;
    target.tvStudentText = null;
    target.ivStudentVoice = null;
    target.rvAddPhoto = null;
    target.myScore = null;
    target.ivTeacherVoice = null;
    target.tvTeacherText = null;
    target.llWendaTi = null;
    target.tvTeacherLabel = null;
  }
}
