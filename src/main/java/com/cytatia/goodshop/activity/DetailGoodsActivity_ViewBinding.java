/*
 * Binds the DetailGoodsActivity screen: the constructor resolves each required view by id into a
 * typed field of the target and registers click listeners on thirteen views. Twelve of these
 * listeners forward the tapped view to the target's onViewClicked, while the layout_share listener
 * calls toShare with no argument. The binder holds its own reference to every clicked view,
 * because most of them have no field on the activity, and unbind uses those references to detach
 * the listeners after nulling every field it filled. Construct the binding after the content view
 * is set; unbind may run only once.
 */
package com.cytatia.goodshop.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.view.SDAdaptiveTextView;
import com.cytatia.goodshop.view.ScrollViewPager;
import com.cytatia.goodshop.view.StickyNavLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DetailGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind nulls it, and a second unbind detects this and throws.
   */
  private DetailGoodsActivity target;

  /**
   * One reference per view that has a click listener, held so unbind can detach it. Nine of these
   * views, from layout_share through iv_add_car, have no field on the activity, so these
   * references are the only handles to them.
   */
  private View tvShareClickView;
  private View tvBuyClickView;
  private View tvBuyBtnClickView;
  private View rlGuaranteeClickView;
  private View layoutShareClickView;
  private View rlWarehouseClickView;
  private View tvGoodMoreClickView;
  private View tvGoodMoreEmptyClickView;
  private View rlCartClickView;
  private View tvEnterShopClickView;
  private View layoutHomeClickView;
  private View layoutCarClickView;
  private View ivAddCarClickView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run or
   * the required lookups fail.
   */
  public DetailGoodsActivity_ViewBinding(DetailGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs top to bottom and stops at the first missing or mistyped view with an exception. Fields
   * already assigned stay set, and no listener after that point is attached.
   */
  public DetailGoodsActivity_ViewBinding(final DetailGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each call fails if the id is not found under source or if the found view is not of the named
    // class. The quoted string is only used in that failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.nested_view = Utils.findRequiredViewAsType(source, R.id.nested_view, "field 'nested_view'", NestedScrollView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    // Three field names do not match their ids: ptrMain uses ptr_main, stickyNavLayout uses
    // app_detail_stickylayout and mViewPager uses app_detail_pager. A layout id rename must be
    // mirrored in the R.id reference here.
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.app_detail_stickylayout, "field 'stickyNavLayout'", StickyNavLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.app_detail_pager, "field 'mViewPager'", ViewPager.class);
    target.shop_price = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shop_price'", TextView.class);
    // shop_name is bound as SDAdaptiveTextView, so the layout's shop_name view must be that class
    // or a subclass, or this cast fails at bind time.
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", SDAdaptiveTextView.class);
    target.tv_num_bann = Utils.findRequiredViewAsType(source, R.id.tv_num_bann, "field 'tv_num_bann'", TextView.class);
    target.iv_site = Utils.findRequiredViewAsType(source, R.id.iv_site, "field 'iv_site'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_free = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tv_free'", TextView.class);
    target.tv_buy_num = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tv_buy_num'", TextView.class);
    target.tv_classify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tv_classify'", TextView.class);
    target.rl_shop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rl_shop'", RelativeLayout.class);
    target.rl_shop_more = Utils.findRequiredViewAsType(source, R.id.rl_shop_more, "field 'rl_shop_more'", RelativeLayout.class);
    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    // tv_share, tv_buy, tv_buy_btn and rl_guarantee follow one pattern: look up a plain View, cast
    // it into the activity's field, keep it here and attach a listener. The field and the listener
    // therefore share one instance.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onViewClicked'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareClickView = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself on the main
    // thread, so a double tap triggers onViewClicked once. Every view routed to onViewClicked
    // passes itself, so the activity must branch on the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onViewClicked'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    tvBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_btn, "field 'tv_buy_btn' and method 'onViewClicked'");
    target.tv_buy_btn = Utils.castView(view, R.id.tv_buy_btn, "field 'tv_buy_btn'", TextView.class);
    tvBuyBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_gone_btn and tv_done_btn are bound as fields only and get no listener here.
    target.tv_gone_btn = Utils.findRequiredViewAsType(source, R.id.tv_gone_btn, "field 'tv_gone_btn'", TextView.class);
    target.tv_done_btn = Utils.findRequiredViewAsType(source, R.id.tv_done_btn, "field 'tv_done_btn'", TextView.class);
    // rl_guarantee is cast to RelativeLayout for its field, while the listener is attached to the
    // same uncast view.
    view = Utils.findRequiredView(source, R.id.rl_guarantee, "field 'rl_guarantee' and method 'onViewClicked'");
    target.rl_guarantee = Utils.castView(view, R.id.rl_guarantee, "field 'rl_guarantee'", RelativeLayout.class);
    rlGuaranteeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler_get = Utils.findRequiredViewAsType(source, R.id.recycler_get, "field 'recycler_get'", RecyclerView.class);
    target.pager_banner = Utils.findRequiredViewAsType(source, R.id.pager_banner, "field 'pager_banner'", ScrollViewPager.class);
    target.tv_price_b = Utils.findRequiredViewAsType(source, R.id.tv_price_b, "field 'tv_price_b'", TextView.class);
    target.ll_z = Utils.findRequiredViewAsType(source, R.id.ll_z, "field 'll_z'", LinearLayout.class);
    target.tv_price_z = Utils.findRequiredViewAsType(source, R.id.tv_price_z, "field 'tv_price_z'", TextView.class);
    target.ll_going_btn = Utils.findRequiredViewAsType(source, R.id.ll_going_btn, "field 'll_going_btn'", LinearLayout.class);
    target.tv_warehouse_name = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tv_warehouse_name'", TextView.class);
    target.layout_none = Utils.findRequiredViewAsType(source, R.id.layout_none, "field 'layout_none'", LinearLayout.class);
    target.layout_none2 = Utils.findRequiredViewAsType(source, R.id.layout_none2, "field 'layout_none2'", LinearLayout.class);
    target.layout_none3 = Utils.findRequiredViewAsType(source, R.id.layout_none3, "field 'layout_none3'", LinearLayout.class);
    target.recycler_get_empty = Utils.findRequiredViewAsType(source, R.id.recycler_get_empty, "field 'recycler_get_empty'", RecyclerView.class);
    target.iv_progress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'iv_progress'", ImageView.class);
    // layout_share is bound only for clicks, and its handler is toShare rather than onViewClicked.
    // Renaming or changing the signature of toShare on the activity breaks this call.
    view = Utils.findRequiredView(source, R.id.layout_share, "method 'toShare'");
    layoutShareClickView = view;
    // Unlike the other listeners, this one drops the clicked view and calls toShare with no
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShare();
      }
    });
    // rl_warehouse and the views below it are click-only bindings: the activity gets no field, and
    // the listener forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_warehouse, "method 'onViewClicked'");
    rlWarehouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_more, "method 'onViewClicked'");
    tvGoodMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_more_empty, "method 'onViewClicked'");
    tvGoodMoreEmptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_cart and tv_enter_shop also forward to onViewClicked, so both depend on that method
    // recognising their views.
    view = Utils.findRequiredView(source, R.id.rl_cart, "method 'onViewClicked'");
    rlCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter_shop, "method 'onViewClicked'");
    tvEnterShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here layout_home is bound for clicks only and not stored on the activity.
    view = Utils.findRequiredView(source, R.id.layout_home, "method 'onViewClicked'");
    layoutHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car, "method 'onViewClicked'");
    layoutCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_car, "method 'onViewClicked'");
    ivAddCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target reference first, then every view field the constructor filled, and finally
   * detaches all thirteen listeners.
   */
  @Override
  public void unbind() {
    DetailGoodsActivity target = this.target;
    // Throws on a second call because the target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity's view references empty. Any activity code that reads
    // them after unbind finds null.
    target.toolbar = null;
    target.rl_toolbar = null;
    target.nested_view = null;
    target.ll_all = null;
    target.ptrMain = null;
    target.stickyNavLayout = null;
    target.mViewPager = null;
    target.shop_price = null;
    target.shop_name = null;
    target.tv_num_bann = null;
    target.iv_site = null;
    target.tv_address = null;
    target.tv_free = null;
    target.tv_buy_num = null;
    target.tv_classify = null;
    target.rl_shop = null;
    target.rl_shop_more = null;
    target.iv_shop = null;
    target.tv_shop_name = null;
    target.tv_share = null;
    target.tv_buy = null;
    target.tv_buy_btn = null;
    target.tv_gone_btn = null;
    target.tv_done_btn = null;
    target.rl_guarantee = null;
    target.recycler_get = null;
    target.pager_banner = null;
    target.tv_price_b = null;
    target.ll_z = null;
    target.tv_price_z = null;
    target.ll_going_btn = null;
    target.tv_warehouse_name = null;
    target.layout_none = null;
    target.layout_none2 = null;
    target.layout_none3 = null;
    target.recycler_get_empty = null;
    target.iv_progress = null;

    // Detaching each listener stops the views from keeping the anonymous listeners, and with them
    // the captured activity. Each binder-held view reference is cleared straight after its
    // listener is removed.
    tvShareClickView.setOnClickListener(null);
    tvShareClickView = null;
    tvBuyClickView.setOnClickListener(null);
    tvBuyClickView = null;
    tvBuyBtnClickView.setOnClickListener(null);
    tvBuyBtnClickView = null;
    rlGuaranteeClickView.setOnClickListener(null);
    rlGuaranteeClickView = null;
    layoutShareClickView.setOnClickListener(null);
    layoutShareClickView = null;
    rlWarehouseClickView.setOnClickListener(null);
    rlWarehouseClickView = null;
    tvGoodMoreClickView.setOnClickListener(null);
    tvGoodMoreClickView = null;
    tvGoodMoreEmptyClickView.setOnClickListener(null);
    tvGoodMoreEmptyClickView = null;
    rlCartClickView.setOnClickListener(null);
    rlCartClickView = null;
    tvEnterShopClickView.setOnClickListener(null);
    tvEnterShopClickView = null;
    layoutHomeClickView.setOnClickListener(null);
    layoutHomeClickView = null;
    layoutCarClickView.setOnClickListener(null);
    layoutCarClickView = null;
    ivAddCarClickView.setOnClickListener(null);
    ivAddCarClickView = null;
  }
}
