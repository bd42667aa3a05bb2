/*
 * Binds BookHomeActivity's annotated fields to views found by id, and sends clicks on the order,
 * search, all-categories and cart views to onViewClick. The one-argument constructor uses the
 * window's decor view as the root. unbind undoes every binding and may run only once.
 */
package com.obmerex.activity.course.bookshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class BookHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BookHomeActivity target;

  private View tvMyorderView;

  private View tvSearchView;

  private View ivAllView;

  private View rlCartView;

  public BookHomeActivity_ViewBinding(BookHomeActivity target) {
    // Looks up views in the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BookHomeActivity_ViewBinding(final BookHomeActivity target, View source) {
    // The base class binds its own views first. Each lookup below throws if the id is missing or
    // the view has a different type; the quoted text names the field in the error message.
    super(target, source);

    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivClean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    target.llActionbar = Utils.findRequiredViewAsType(source, R.id.ll_actionbar, "field 'llActionbar'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvGouwuche = Utils.findRequiredViewAsType(source, R.id.tv_gouwuche, "field 'tvGouwuche'", TextView.class);
    // Views that have a click binding are found untyped, kept in a field so unbind can clear their
    // listener, and only then cast. DebouncingOnClickListener filters out repeated rapid clicks.
    view = Utils.findRequiredView(source, R.id.tv_myorder, "field 'tvMyorder' and method 'onViewClick'");
    target.tvMyorder = Utils.castView(view, R.id.tv_myorder, "field 'tvMyorder'", TextView.class);
    tvMyorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all, "field 'ivAll' and method 'onViewClick'");
    target.ivAll = Utils.castView(view, R.id.iv_all, "field 'ivAll'", ImageView.class);
    ivAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // rl_cart has no field in the activity, only the click handler, so its view is kept here just
    // so the listener can be cleared.
    view = Utils.findRequiredView(source, R.id.rl_cart, "method 'onViewClick'");
    rlCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRightimg = null;
    target.llRightimg = null;
    target.rlTitle = null;
    target.banner = null;
    target.ivClean = null;
    target.llActionbar = null;
    target.tab = null;
    target.vp = null;
    target.tvGouwuche = null;
    target.tvMyorder = null;
    target.tvSearch = null;
    target.ivAll = null;
    target.srl = null;
    target.tvCount = null;

    tvMyorderView.setOnClickListener(null);
    tvMyorderView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivAllView.setOnClickListener(null);
    ivAllView = null;
    rlCartView.setOnClickListener(null);
    rlCartView = null;

    super.unbind();
  }
}
