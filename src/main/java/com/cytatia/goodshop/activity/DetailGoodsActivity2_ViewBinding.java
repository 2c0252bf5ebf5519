/*
 * Wires the DetailGoodsActivity2 screen to its layout: the constructor looks up each required view
 * by resource id, casts it and stores it in a field of the target, then attaches click listeners
 * that forward to the target's onViewClicked. The binder keeps its own reference to each clicked
 * view so unbind can detach those listeners later, including from views the activity never stores.
 * Create the binding once the activity's content view is set, and call unbind at most once;
 * afterwards every field it filled is null.
 */
package com.cytatia.goodshop.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.view.ScrollViewPager;
import com.cytatia.goodshop.view.StickyNavLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DetailGoodsActivity2_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private DetailGoodsActivity2 target;

  /**
   * Kept only so unbind can remove the listeners. liner_buy and tv_invite_zero have no field on
   * the activity, so the binder's own references are the only handles to them.
   */
  private View tyBtnClickView;
  private View layoutHomeClickView;
  private View linerBuyClickView;
  private View tvInviteZeroClickView;

  /**
   * Searches the activity window's whole decor view, so the layout must already be inflated into
   * the window or the first required lookup fails.
   */
  public DetailGoodsActivity2_ViewBinding(DetailGoodsActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and stop at the first missing or wrongly typed view with an exception.
   * Fields set before that point stay filled, the rest stay unset, and no later listener is
   * attached.
   */
  public DetailGoodsActivity2_ViewBinding(final DetailGoodsActivity2 target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent under source or the view is not an instance of the
    // given class. The quoted text only names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.nested_view = Utils.findRequiredViewAsType(source, R.id.nested_view, "field 'nested_view'", NestedScrollView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    // Field names and ids differ here: ptrMain reads ptr_main, stickyNavLayout reads
    // app_detail_stickylayout and mViewPager reads app_detail_pager. Renaming an id in the layout
    // means changing the R.id reference here to match.
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.app_detail_stickylayout, "field 'stickyNavLayout'", StickyNavLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.app_detail_pager, "field 'mViewPager'", ViewPager.class);
    target.shop_price = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shop_price'", TextView.class);
    target.tv_num_bann = Utils.findRequiredViewAsType(source, R.id.tv_num_bann, "field 'tv_num_bann'", TextView.class);
    target.tv_gone_btn = Utils.findRequiredViewAsType(source, R.id.tv_gone_btn, "field 'tv_gone_btn'", TextView.class);
    target.pager_banner = Utils.findRequiredViewAsType(source, R.id.pager_banner, "field 'pager_banner'", ScrollViewPager.class);
    target.tv_price_b = Utils.findRequiredViewAsType(source, R.id.tv_price_b, "field 'tv_price_b'", TextView.class);
    target.view_flipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'view_flipper'", ViewFlipper.class);
    target.tv_xs_state = Utils.findRequiredViewAsType(source, R.id.tv_xs_state, "field 'tv_xs_state'", TextView.class);
    target.tv_sales_bfb = Utils.findRequiredViewAsType(source, R.id.tv_sales_bfb, "field 'tv_sales_bfb'", TextView.class);
    target.my_progress = Utils.findRequiredViewAsType(source, R.id.my_progress, "field 'my_progress'", ProgressBar.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.layout_none = Utils.findRequiredViewAsType(source, R.id.layout_none, "field 'layout_none'", LinearLayout.class);
    target.layout_none2 = Utils.findRequiredViewAsType(source, R.id.layout_none2, "field 'layout_none2'", LinearLayout.class);
    target.layout_none3 = Utils.findRequiredViewAsType(source, R.id.layout_none3, "field 'layout_none3'", LinearLayout.class);
    target.iv_progress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'iv_progress'", ImageView.class);
    // Looked up once as a plain View and then cast for the field, so the same instance both fills
    // tv_ty_btn and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_ty_btn, "field 'tv_ty_btn' and method 'onViewClicked'");
    target.tv_ty_btn = Utils.castView(view, R.id.tv_ty_btn, "field 'tv_ty_btn'", TextView.class);
    tyBtnClickView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches the activity once. All four listeners call the same
    // onViewClicked and pass the clicked view, which is what tells the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rt_zjgm = Utils.findRequiredViewAsType(source, R.id.rt_zjgm, "field 'rt_zjgm'", LinearLayout.class);
    target.tv_bh_ing = Utils.findRequiredViewAsType(source, R.id.tv_bh_ing, "field 'tv_bh_ing'", TextView.class);
    target.tv_purchase_limit = Utils.findRequiredViewAsType(source, R.id.tv_purchase_limit, "field 'tv_purchase_limit'", TextView.class);
    target.tv_zj_buy = Utils.findRequiredViewAsType(source, R.id.tv_zj_buy, "field 'tv_zj_buy'", TextView.class);
    target.title_ty = Utils.findRequiredViewAsType(source, R.id.title_ty, "field 'title_ty'", TextView.class);
    target.title_xs = Utils.findRequiredViewAsType(source, R.id.title_xs, "field 'title_xs'", TextView.class);
    target.liner_scroll = Utils.findRequiredViewAsType(source, R.id.liner_scroll, "field 'liner_scroll'", LinearLayout.class);
    target.recycler_get_empty = Utils.findRequiredViewAsType(source, R.id.recycler_get_empty, "field 'recycler_get_empty'", RecyclerView.class);
    // layout_home is both a field on the activity and a click source, like tv_ty_btn.
    view = Utils.findRequiredView(source, R.id.layout_home, "field 'layout_home' and method 'onViewClicked'");
    target.layout_home = Utils.castView(view, R.id.layout_home, "field 'layout_home'", LinearLayout.class);
    layoutHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // liner_buy is bound only for clicks and the activity gets no field for it, so
    // linerBuyClickView is its only reference here.
    view = Utils.findRequiredView(source, R.id.liner_buy, "method 'onViewClicked'");
    linerBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_zero, "method 'onViewClicked'");
    tvInviteZeroClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target reference first, then the view fields, then detaches the listeners. The
   * activity's bound fields cannot be used after this returns.
   */
  @Override
  public void unbind() {
    DetailGoodsActivity2 target = this.target;
    // A second call finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rl_toolbar = null;
    target.nested_view = null;
    target.ll_all = null;
    target.ptrMain = null;
    target.stickyNavLayout = null;
    target.mViewPager = null;
    target.shop_price = null;
    target.tv_num_bann = null;
    target.tv_gone_btn = null;
    target.pager_banner = null;
    target.tv_price_b = null;
    target.view_flipper = null;
    target.tv_xs_state = null;
    target.tv_sales_bfb = null;
    target.my_progress = null;
    target.shop_name = null;
    target.layout_none = null;
    target.layout_none2 = null;
    target.layout_none3 = null;
    target.iv_progress = null;
    target.tv_ty_btn = null;
    target.rt_zjgm = null;
    target.tv_bh_ing = null;
    target.tv_purchase_limit = null;
    target.tv_zj_buy = null;
    target.title_ty = null;
    target.title_xs = null;
    target.liner_scroll = null;
    target.recycler_get_empty = null;
    target.layout_home = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // captures the activity. The binder's own view references are cleared right after.
    tyBtnClickView.setOnClickListener(null);
    tyBtnClickView = null;
    layoutHomeClickView.setOnClickListener(null);
    layoutHomeClickView = null;
    linerBuyClickView.setOnClickListener(null);
    linerBuyClickView = null;
    tvInviteZeroClickView.setOnClickListener(null);
    tvInviteZeroClickView = null;
  }
}
