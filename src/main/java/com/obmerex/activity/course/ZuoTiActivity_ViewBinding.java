/*
 * Binds the views of a ZuoTiActivity layout to that activity's fields, and releases them again on
 * unbind. The constructor lets the base binding run first, then looks up each view by id and
 * stores it in the matching field. unbind clears the stored activity reference, nulls every field
 * set here, and only then hands over to the base class. The binding can be cleared once; a second
 * unbind throws.
 */
package com.obmerex.activity.course;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class ZuoTiActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private ZuoTiActivity target;

  /**
   * Searches the window's whole decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  public ZuoTiActivity_ViewBinding(ZuoTiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZuoTiActivity_ViewBinding(ZuoTiActivity target, View source) {
    // The base class binds its own views before the fields of this subclass are filled.
    super(target, source);

    // Kept so unbind can later reach the same activity and null the fields assigned below.
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class; the quoted
    // field name only labels the exception thrown when the view is missing or of another type,
    // which aborts construction and leaves the later fields unset.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvTiPhoto = Utils.findRequiredViewAsType(source, R.id.rv_ti_photo, "field 'rvTiPhoto'", RecyclerView.class);
    target.ivTakePhoto = Utils.findRequiredViewAsType(source, R.id.iv_take_photo, "field 'ivTakePhoto'", ImageView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.tvDaan = Utils.findRequiredViewAsType(source, R.id.tv_daan, "field 'tvDaan'", TextView.class);
    target.rvDaanPhoto = Utils.findRequiredViewAsType(source, R.id.rv_daan_photo, "field 'rvDaanPhoto'", RecyclerView.class);
    target.ivVoiceRecorded = Utils.findRequiredViewAsType(source, R.id.iv_voice_recorded, "field 'ivVoiceRecorded'", ImageView.class);
    target.llWendati = Utils.findRequiredViewAsType(source, R.id.ll_wendati, "field 'llWendati'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTimuName = Utils.findRequiredViewAsType(source, R.id.tv_timu_name, "field 'tvTimuName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvTiText = Utils.findRequiredViewAsType(source, R.id.tv_ti_text, "field 'tvTiText'", TextView.class);
    target.ivTiPdfWord = Utils.findRequiredViewAsType(source, R.id.iv_ti_pdf_word, "field 'ivTiPdfWord'", ImageView.class);
    target.tvTiPdfName = Utils.findRequiredViewAsType(source, R.id.tv_ti_pdf_name, "field 'tvTiPdfName'", TextView.class);
    target.llTiPdf = Utils.findRequiredViewAsType(source, R.id.ll_ti_pdf, "field 'llTiPdf'", LinearLayout.class);
    target.etDaan = Utils.findRequiredViewAsType(source, R.id.et_daan, "field 'etDaan'", EditText.class);
    target.ivText = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'ivText'", ImageView.class);
    target.ivPdfWord = Utils.findRequiredViewAsType(source, R.id.iv_pdf_word, "field 'ivPdfWord'", ImageView.class);
    target.ivDaanPdfWord = Utils.findRequiredViewAsType(source, R.id.iv_daan_pdf_word, "field 'ivDaanPdfWord'", ImageView.class);
    target.tvDaanPdfName = Utils.findRequiredViewAsType(source, R.id.tv_daan_pdf_name, "field 'tvDaanPdfName'", TextView.class);
    target.llDaanPdf = Utils.findRequiredViewAsType(source, R.id.ll_daan_pdf, "field 'llDaanPdf'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local because the field is nulled next but the activity is still needed to
    // clear its views.
    ZuoTiActivity target = this.target;
    // Guards against a second unbind, since the first one left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the views are cleared, so the binding counts as cleared from this point on.
    this.target = null;

    // Drops each view reference the activity holds, one per field set in the constructor.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.tvName = null;
    target.rvTiPhoto = null;
    target.ivTakePhoto = null;
    target.ivVoice = null;
    target.tvDaan = null;
    target.rvDaanPhoto = null;
    target.ivVoiceRecorded = null;
    target.llWendati = null;
    target.tvSubmit = null;
    target.tvTeacherName = null;
    target.tvTimuName = null;
    target.tvClassName = null;
    target.tvTiText = null;
    target.ivTiPdfWord = null;
    target.tvTiPdfName = null;
    target.llTiPdf = null;
    target.etDaan = null;
    target.ivText = null;
    target.ivPdfWord = null;
    target.ivDaanPdfWord = null;
    target.tvDaanPdfName = null;
    target.llDaanPdf = null;

    // Runs last, so the base class clears its own bindings only after this subclass has cleared
    // its fields, the reverse of the order in the constructor.
    super.unbind();
  }
}
