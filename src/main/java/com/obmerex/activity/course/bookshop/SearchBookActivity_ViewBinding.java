/*
 * Binds SearchBookActivity's view fields under a source view and routes cancel clicks to
 * onViewClick. The one-argument constructor uses the window's decor view as the source. unbind
 * clears every field, removes the click listener and calls the base unbind; calling it twice
 * throws.
 */
package com.obmerex.activity.course.bookshop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.obmerex.widget.flowlayout.FlowLayout;

public class SearchBookActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchBookActivity target;

  /**
   * Kept so that unbind can detach the click listener from the cancel view.
   */
  private View tvCancelView;

  public SearchBookActivity_ViewBinding(SearchBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchBookActivity_ViewBinding(final SearchBookActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.ivClean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    View view;
    // The cancel view is fetched once and then cast, because the same view is stored as a field
    // and also receives the listener. The message names both of its uses.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // A debouncing listener ignores rapid repeat clicks, so finish is not triggered several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final in this constructor so the listener can call it.
        target.onViewClick(p0);
      }
    });
    target.llActionbar = Utils.findRequiredViewAsType(source, R.id.ll_actionbar, "field 'llActionbar'", LinearLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    SearchBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.ivClean = null;
    target.tvCancel = null;
    target.llActionbar = null;
    target.flContainer = null;

    // Detaching the listener drops its reference to the activity before this binding's own
    // reference is cleared.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    super.unbind();
  }
}
