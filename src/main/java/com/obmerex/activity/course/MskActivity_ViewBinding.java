/*
 * Looks up the course list's four views by id and stores them in the activity's fields, after the
 * base class's bindings. unbind nulls them before calling the base unbind.
 */
package com.obmerex.activity.course;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.bunny.android.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MskActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MskActivity target;

  public MskActivity_ViewBinding(MskActivity target) {
    // The decor view is the search root, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MskActivity_ViewBinding(MskActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or a view of the wrong type throws. The string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    MskActivity target = this.target;
    // Unbinding twice is rejected, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.srl = null;
    target.ldl = null;

    // The base bindings are released after this class's own fields.
    super.unbind();
  }
}
