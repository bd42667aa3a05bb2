/*
 * Butter Knife binding for LianxiFenleiListActivity. The constructor finds the title text and the
 * ExpandableListView by id and assigns them to the activity. unbind() nulls both and then lets the
 * base binding clear its own views.
 */
package com.obmerex.activity.question;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class LianxiFenleiListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LianxiFenleiListActivity target;

  @UiThread
  public LianxiFenleiListActivity_ViewBinding(LianxiFenleiListActivity target) {
    // The lookup root is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LianxiFenleiListActivity_ViewBinding(LianxiFenleiListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvLianxi = Utils.findRequiredViewAsType(source, R.id.lv_lianxi, "field 'lvLianxi'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    LianxiFenleiListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared right after the check, so a second unbind() throws.
    this.target = null;

    target.tvTitle = null;
    target.lvLianxi = null;

    super.unbind();
  }
}
