/*
 * Binds the views of ZuoTiJieXiActivity's layout to its fields and later clears them. The
 * constructor lets the base binding attach the base activity's views first. It then looks up each
 * id under a root view and stores the typed view in the matching field of the activity. unbind
 * nulls the same fields and then lets the base class clear its own part. The activity is held in
 * target between the two calls, which allows only one unbind per instance.
 */
package com.obmerex.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class ZuoTiJieXiActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled; set to null by unbind so a repeated unbind can be detected.
   */
  private ZuoTiJieXiActivity target;

  @UiThread
  public ZuoTiJieXiActivity_ViewBinding(ZuoTiJieXiActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window, title bar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZuoTiJieXiActivity_ViewBinding(ZuoTiJieXiActivity target, View source) {
    // The base binding runs before the lookups below, so the base activity's fields are bound
    // first.
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception carrying the quoted field text when the id is missing
    // under source or the view has another type, so the layout must hold all thirty views for the
    // activity to open.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // From here the lookups follow the name prefixes: Timu/Ti fields, then the class and student
    // fields, then the teacher fields and tvSubmit.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTimuName = Utils.findRequiredViewAsType(source, R.id.tv_timu_name, "field 'tvTimuName'", TextView.class);
    target.tvTiText = Utils.findRequiredViewAsType(source, R.id.tv_ti_text, "field 'tvTiText'", TextView.class);
    target.ivTiPdfWord = Utils.findRequiredViewAsType(source, R.id.iv_ti_pdf_word, "field 'ivTiPdfWord'", ImageView.class);
    target.tvTiPdfName = Utils.findRequiredViewAsType(source, R.id.tv_ti_pdf_name, "field 'tvTiPdfName'", TextView.class);
    target.llTiPdf = Utils.findRequiredViewAsType(source, R.id.ll_ti_pdf, "field 'llTiPdf'", LinearLayout.class);
    target.rvTiPhoto = Utils.findRequiredViewAsType(source, R.id.rv_ti_photo, "field 'rvTiPhoto'", RecyclerView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvStudentText = Utils.findRequiredViewAsType(source, R.id.tv_student_text, "field 'tvStudentText'", TextView.class);
    target.rvStudentPhoto = Utils.findRequiredViewAsType(source, R.id.rv_student_photo, "field 'rvStudentPhoto'", RecyclerView.class);
    target.ivStudentPdfWord = Utils.findRequiredViewAsType(source, R.id.iv_student_pdf_word, "field 'ivStudentPdfWord'", ImageView.class);
    target.tvStudentPdfName = Utils.findRequiredViewAsType(source, R.id.tv_student_pdf_name, "field 'tvStudentPdfName'", TextView.class);
    target.llStudentPdf = Utils.findRequiredViewAsType(source, R.id.ll_student_pdf, "field 'llStudentPdf'", LinearLayout.class);
    target.llStudent = Utils.findRequiredViewAsType(source, R.id.ll_student, "field 'llStudent'", LinearLayout.class);
    target.tvTeacherLabel = Utils.findRequiredViewAsType(source, R.id.tv_teacher_label, "field 'tvTeacherLabel'", TextView.class);
    target.tvTeacherText = Utils.findRequiredViewAsType(source, R.id.tv_teacher_text, "field 'tvTeacherText'", TextView.class);
    target.ivTeacherVoice = Utils.findRequiredViewAsType(source, R.id.iv_teacher_voice, "field 'ivTeacherVoice'", ImageView.class);
    target.llTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rvTeacherPhoto = Utils.findRequiredViewAsType(source, R.id.rv_teacher_photo, "field 'rvTeacherPhoto'", RecyclerView.class);
    target.ivTeacherPdfWord = Utils.findRequiredViewAsType(source, R.id.iv_teacher_pdf_word, "field 'ivTeacherPdfWord'", ImageView.class);
    target.tvTeacherPdfName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_pdf_name, "field 'tvTeacherPdfName'", TextView.class);
    target.llTeacherPdf = Utils.findRequiredViewAsType(source, R.id.ll_teacher_pdf, "field 'llTeacherPdf'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is cleared, so the nulling below still reaches the
    // activity.
    ZuoTiJieXiActivity target = this.target;
    // A second call finds target already null and stops here with an exception instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected even if the activity object lives
    // on; code that reads these fields after unbind gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.tvName = null;
    target.tvTeacherName = null;
    target.tvTimuName = null;
    target.tvTiText = null;
    target.ivTiPdfWord = null;
    target.tvTiPdfName = null;
    target.llTiPdf = null;
    target.rvTiPhoto = null;
    target.tvClassName = null;
    target.tvStudentText = null;
    target.rvStudentPhoto = null;
    target.ivStudentPdfWord = null;
    target.tvStudentPdfName = null;
    target.llStudentPdf = null;
    target.llStudent = null;
    target.tvTeacherLabel = null;
    target.tvTeacherText = null;
    target.ivTeacherVoice = null;
    target.llTeacher = null;
    target.tvSubmit = null;
    target.rvTeacherPhoto = null;
    target.ivTeacherPdfWord = null;
    target.tvTeacherPdfName = null;
    target.llTeacherPdf = null;

    // The base class clears its fields last, the reverse of the constructor, where it bound first.
    super.unbind();
  }
}
