/*
 * Finds the nickname field and the confirm button in ExchangeNichNameDialog and routes button
 * clicks to its onViewClick, undoing both on unbind.
 */
package com.obmerex.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmerex.R;

public class ExchangeNichNameDialog_ViewBinding implements Unbinder {
  private ExchangeNichNameDialog target;

  private View view7f090605;

  public ExchangeNichNameDialog_ViewBinding(ExchangeNichNameDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeNichNameDialog_ViewBinding(final ExchangeNichNameDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    // The button is kept so unbind can detach the click listener installed below.
    view7f090605 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread runs the
    // re-enable it posts, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
  }

  @Override
  public void unbind() {
    ExchangeNichNameDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;
    target.etNickname = null;

    // Removing the listener stops a later tap from reaching a dialog whose fields are now null.
    view7f090605.setOnClickListener(null);
    view7f090605 = null;
  }
}
