/*
 * Binds four view fields of a ZhenTiDaTiKaActivity by id after the base binding runs. On unbind it
 * nulls them before handing over to the base class.
 */
package com.obmerex.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class ZhenTiDaTiKaActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared on unbind; a null value here is how a repeated unbind is detected.
   */
  private ZhenTiDaTiKaActivity target;

  public ZhenTiDaTiKaActivity_ViewBinding(ZhenTiDaTiKaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhenTiDaTiKaActivity_ViewBinding(ZhenTiDaTiKaActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id, or a view of another class, makes this lookup fail with an error naming the
    // quoted field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvDatika = Utils.findRequiredViewAsType(source, R.id.rv_datika, "field 'rvDatika'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhenTiDaTiKaActivity target = this.target;
    // Throws on the second call, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvDatika = null;

    super.unbind();
  }
}
