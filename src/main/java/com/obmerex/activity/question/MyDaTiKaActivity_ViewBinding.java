/*
 * Butter Knife binding for MyDaTiKaActivity. The constructor looks up the title and the GridView
 * by id and assigns them to the activity's fields. unbind() nulls both before the base binding
 * releases its own views.
 */
package com.obmerex.activity.question;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class MyDaTiKaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyDaTiKaActivity target;

  @UiThread
  public MyDaTiKaActivity_ViewBinding(MyDaTiKaActivity target) {
    // Without an explicit root, the ids are searched for in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDaTiKaActivity_ViewBinding(MyDaTiKaActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    MyDaTiKaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, target is null, and a second unbind() throws at the check above.
    this.target = null;

    target.tvTitle = null;
    target.gridView = null;

    super.unbind();
  }
}
