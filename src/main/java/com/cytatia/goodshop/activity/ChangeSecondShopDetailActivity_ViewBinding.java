/*
 * Finds the views of ChangeSecondShopDetailActivity's screen under a root view and assigns them to
 * the activity's fields. For the clickable views it attaches debounced listeners that pass the
 * clicked view to target.onViewClicked. unbind clears those fields and listeners, and it must run
 * exactly once, after construction.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

/**
 * Binds ChangeSecondShopDetailActivity's views; tv_next, tv_flash_sku and tv_all_set go to
 * onViewClicked.
 */
public class ChangeSecondShopDetailActivity_ViewBinding implements Unbinder {
  private ChangeSecondShopDetailActivity target;

  private View view2131362123;

  private View view2131362119;

  private View view2131362121;

  @UiThread
  public ChangeSecondShopDetailActivity_ViewBinding(ChangeSecondShopDetailActivity target) {
    // Searches from the decor view, so the activity's content view must already be set or the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeSecondShopDetailActivity_ViewBinding(final ChangeSecondShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // Any id missing under source, or a view of the wrong class, makes findRequiredViewAsType
    // throw IllegalStateException naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightButton = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'rightButton'", TextView.class);
    // tv_next is stored in tvNext and also kept in view2131362123, so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131362123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvSpec = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'rvSpec'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rvPriceStock = Utils.findRequiredViewAsType(source, R.id.rv_price_stock, "field 'rvPriceStock'", RecyclerView.class);
    target.nsc = Utils.findRequiredViewAsType(source, R.id.nsc, "field 'nsc'", NestedScrollView.class);
    // tv_flash_sku and tv_all_set have handlers but no activity fields. Their private view fields
    // are the only references the binding keeps to them.
    view = Utils.findRequiredView(source, R.id.tv_flash_sku, "method 'onViewClicked'");
    view2131362119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_set, "method 'onViewClicked'");
    view2131362121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeSecondShopDetailActivity target = this.target;
    // A second call throws, because target is cleared first. @CallSuper obliges overriding
    // subclasses to call this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.rightButton = null;
    target.tvNext = null;
    target.rlTitle = null;
    target.rvSpec = null;
    target.rl = null;
    target.rvPriceStock = null;
    target.nsc = null;

    // The listeners capture target, so detaching them removes the views' hold on the activity.
    // rightButton, rvSpec and the other views without clicks need only their fields nulled above.
    view2131362123.setOnClickListener(null);
    view2131362123 = null;
    view2131362119.setOnClickListener(null);
    view2131362119 = null;
    view2131362121.setOnClickListener(null);
    view2131362121 = null;
  }
}
