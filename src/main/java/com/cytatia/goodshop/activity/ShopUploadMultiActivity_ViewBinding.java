/*
 * Binds ShopUploadMultiActivity's toolbar, spec and price lists, and the price, stock, weight and
 * size inputs into the activity's fields, and hooks six views to the activity's shared
 * onViewClicked(View). Three of the clickable views, tv_add_sku, tv_next and ll_change, are also
 * activity fields; tv_choose_group, tv_flash_sku and tv_all_set only get a listener. Each
 * clickable view is remembered in a private field of this binding, so unbind can take its listener
 * off again after nulling the activity's fields. A missing id or a mismatched view class throws
 * while the binding is built.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

/**
 * Binds ShopUploadMultiActivity's spec and price views; the six click ids go to onViewClicked.
 */
public class ShopUploadMultiActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which makes a second unbind throw.
   */
  private ShopUploadMultiActivity target;

  /**
   * These six view fields hold, in order, tv_add_sku, tv_next, ll_change, tv_choose_group,
   * tv_flash_sku and tv_all_set, and exist only so unbind can remove their listeners.
   */
  private View view2131362559;

  private View view2131362123;

  private View view2131362549;

  private View view2131362558;

  private View view2131362119;

  private View view2131362121;

  @UiThread
  public ShopUploadMultiActivity_ViewBinding(ShopUploadMultiActivity target) {
    // Looks up from the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopUploadMultiActivity_ViewBinding(final ShopUploadMultiActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found as a plain View, optionally cast into an activity
    // field, saved for unbind, then given its listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // rightButton is bound only as a field here; this binding puts no listener on it.
    target.rightButton = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'rightButton'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvSpec = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'rvSpec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_sku, "field 'tvAddSku' and method 'onViewClicked'");
    target.tvAddSku = Utils.castView(view, R.id.tv_add_sku, "field 'tvAddSku'", TextView.class);
    view2131362559 = view;
    // The debouncing listener lets only the first click of a fast burst through, so one tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so onViewClicked has to
        // branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131362123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPriceStock = Utils.findRequiredViewAsType(source, R.id.rv_price_stock, "field 'rvPriceStock'", RecyclerView.class);
    // Unlike the neighbouring fields, ll_change is a LinearLayout; the cast fails if the layout
    // uses another view class under this id.
    view = Utils.findRequiredView(source, R.id.ll_change, "field 'll_change' and method 'onViewClicked'");
    target.ll_change = Utils.castView(view, R.id.ll_change, "field 'll_change'", LinearLayout.class);
    view2131362549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheckType = Utils.findRequiredViewAsType(source, R.id.tv_check_type, "field 'tvCheckType'", TextView.class);
    target.ll_sign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'll_sign'", LinearLayout.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.etPriceBuyS = Utils.findRequiredViewAsType(source, R.id.et_price_buy_s, "field 'etPriceBuyS'", EditText.class);
    target.etPriceMarketS = Utils.findRequiredViewAsType(source, R.id.et_price_market_s, "field 'etPriceMarketS'", EditText.class);
    target.etPriceCostS = Utils.findRequiredViewAsType(source, R.id.et_price_cost_s, "field 'etPriceCostS'", EditText.class);
    target.etStockS = Utils.findRequiredViewAsType(source, R.id.et_stock_s, "field 'etStockS'", EditText.class);
    target.etShopWeightS = Utils.findRequiredViewAsType(source, R.id.et_shop_weight_s, "field 'etShopWeightS'", EditText.class);
    target.etShopSizeS = Utils.findRequiredViewAsType(source, R.id.et_shop_size_s, "field 'etShopSizeS'", EditText.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.llGet = Utils.findRequiredViewAsType(source, R.id.ll_get, "field 'llGet'", LinearLayout.class);
    target.nsc = Utils.findRequiredViewAsType(source, R.id.nsc, "field 'nsc'", NestedScrollView.class);
    // No activity field takes this view, but the lookup is still required: a layout without
    // tv_choose_group throws here.
    view = Utils.findRequiredView(source, R.id.tv_choose_group, "method 'onViewClicked'");
    view2131362558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like tv_choose_group, tv_flash_sku is kept only in this binding for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_flash_sku, "method 'onViewClicked'");
    view2131362119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_all_set likewise gets only a listener and a slot for unbind.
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
    ShopUploadMultiActivity target = this.target;
    // A repeated unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared before the listeners, so the views it still holds are
    // released first.
    target.toolbar = null;
    target.rightButton = null;
    target.toolbarTitle = null;
    target.rlTitle = null;
    target.rvSpec = null;
    target.tvAddSku = null;
    target.tvNext = null;
    target.rvPriceStock = null;
    target.ll_change = null;
    target.tvCheckType = null;
    target.ll_sign = null;
    target.ll_more = null;
    target.etPriceBuyS = null;
    target.etPriceMarketS = null;
    target.etPriceCostS = null;
    target.etStockS = null;
    target.etShopWeightS = null;
    target.etShopSizeS = null;
    target.rl = null;
    target.tvEdit = null;
    target.llGet = null;
    target.nsc = null;

    // Each listener is removed and then the view reference dropped, releasing the anonymous
    // classes that captured target.
    view2131362559.setOnClickListener(null);
    view2131362559 = null;
    view2131362123.setOnClickListener(null);
    view2131362123 = null;
    view2131362549.setOnClickListener(null);
    view2131362549 = null;
    view2131362558.setOnClickListener(null);
    view2131362558 = null;
    view2131362119.setOnClickListener(null);
    view2131362119 = null;
    view2131362121.setOnClickListener(null);
    view2131362121 = null;
  }
}
