/*
 * Connects a DetailChooseCostActivity to the views of its layout. The constructor finds each view
 * by resource id, casts it and stores it in the activity's fields. It also attaches click
 * listeners that call the activity's postDetail, share and help methods. unbind reverses this by
 * clearing those fields and removing the listeners, and it may run only once. The layout must
 * already be in place when the constructor runs, because every lookup is required.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.view.SDAdaptiveTextView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DetailChooseCostActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null first, so a second unbind can tell the binding
   * is already spent.
   */
  private DetailChooseCostActivity target;

  /**
   * Kept apart from target.tv_post_detail so unbind can still remove this listener after that
   * activity field has been cleared.
   */
  private View tvPostDetailView;

  private View ivShareView;

  /**
   * The help view has no activity field, so this reference is the only way unbind can reach it.
   */
  private View ivHelpView;

  public DetailChooseCostActivity_ViewBinding(DetailChooseCostActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public DetailChooseCostActivity_ViewBinding(final DetailChooseCostActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // missing from source or the view is not of the given class; fields assigned before the
    // failure stay set.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_non = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_non'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Looked up once as a plain View so the same instance can be cast into the field, saved for
    // unbind and given the listener.
    View view = Utils.findRequiredView(source, R.id.tv_post_detail, "field 'tv_post_detail' and method 'postDetail'");
    target.tv_post_detail = Utils.castView(view, R.id.tv_post_detail, "field 'tv_post_detail'", TextView.class);
    tvPostDetailView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables it
    // after an earlier click; that flag is shared by all such listeners, so quick taps on
    // different views count as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postDetail();
      }
    });
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", SDAdaptiveTextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    target.ll_gys = Utils.findRequiredViewAsType(source, R.id.ll_gys, "field 'll_gys'", LinearLayout.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.tv_gys_name = Utils.findRequiredViewAsType(source, R.id.tv_gys_name, "field 'tv_gys_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'share'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.tv_pre_sale = Utils.findRequiredViewAsType(source, R.id.tv_pre_sale, "field 'tv_pre_sale'", TextView.class);
    // Bound only for its click, so no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'help'");
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
  }

  @Override
  public void unbind() {
    DetailChooseCostActivity target = this.target;
    // The first call nulls this.target, so calling unbind again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the activity object itself lives on.
    target.toolbar_title = null;
    target.toolbar = null;
    target.ll_non = null;
    target.recyclerView = null;
    target.tv_post_detail = null;
    target.tv_notfound = null;
    target.tv_name = null;
    target.tv_shop_name = null;
    target.tv_state = null;
    target.tv_post = null;
    target.tv_order_num = null;
    target.tv_income = null;
    target.tv_num = null;
    target.tv_stock = null;
    target.ll_gys = null;
    target.ptrMain = null;
    target.tv_gys_name = null;
    target.iv_share = null;
    target.tv_pre_sale = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // the captured target parameter.
    tvPostDetailView.setOnClickListener(null);
    tvPostDetailView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
  }
}
