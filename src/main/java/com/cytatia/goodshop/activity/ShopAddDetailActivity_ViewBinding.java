/*
 * The constructor reads twenty-two fields of ShopAddDetailActivity out of the given root view. Six
 * of them also get a debounced click listener, which forwards to the activity's single
 * onViewClicked; that method has to tell the six apart by view id. For those six, the found View
 * is also kept in a private field, so unbind can detach each listener after the activity fields
 * are nulled. A layout missing any of the ids, or holding a view of a different class, makes the
 * constructor throw rather than leave a field null.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

/**
 * Binds ShopAddDetailActivity's form views; the six click ids go to onViewClicked.
 */
public class ShopAddDetailActivity_ViewBinding implements Unbinder {
  private ShopAddDetailActivity target;

  /**
   * Each of these six fields holds one clickable view so unbind can remove its listener. The
   * constructor fills them for tv_check_type, tv_check_warehouse, tv_check_fare, tv_next, iv_close
   * and ll_video, in that order.
   */
  private View view2131362530;

  private View view2131362533;

  private View view2131362534;

  private View view2131362123;

  private View view2131362532;

  private View view2131362531;

  @UiThread
  public ShopAddDetailActivity_ViewBinding(ShopAddDetailActivity target) {
    // The lookup starts from the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAddDetailActivity_ViewBinding(final ShopAddDetailActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view. The view is found, cast into the activity
    // field, saved in its private field, and then given its listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightButton = Utils.findRequiredViewAsType(source, R.id.rightButton, "field 'rightButton'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // view1 is kept as a plain View, so no class check is made for it.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // When a view is both a field and a click target, findRequiredView fetches it and castView
    // checks its class. A wrong class throws with the quoted description in the message.
    view = Utils.findRequiredView(source, R.id.tv_check_type, "field 'tvCheckType' and method 'onViewClicked'");
    target.tvCheckType = Utils.castView(view, R.id.tv_check_type, "field 'tvCheckType'", TextView.class);
    view2131362530 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click is
    // released on the main thread, so a double tap on any of the six calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_warehouse, "field 'tvCheckWarehouse' and method 'onViewClicked'");
    target.tvCheckWarehouse = Utils.castView(view, R.id.tv_check_warehouse, "field 'tvCheckWarehouse'", TextView.class);
    view2131362533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_fare, "field 'tvCheckFare' and method 'onViewClicked'");
    target.tvCheckFare = Utils.castView(view, R.id.tv_check_fare, "field 'tvCheckFare'", TextView.class);
    view2131362534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPriceMarket = Utils.findRequiredViewAsType(source, R.id.et_price_market, "field 'etPriceMarket'", EditText.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.etPriceBuy = Utils.findRequiredViewAsType(source, R.id.et_price_buy, "field 'etPriceBuy'", EditText.class);
    target.llGet = Utils.findRequiredViewAsType(source, R.id.ll_get, "field 'llGet'", LinearLayout.class);
    target.etNumSale = Utils.findRequiredViewAsType(source, R.id.et_num_sale, "field 'etNumSale'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131362123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType checks for RoundedImageView, so the layout must use that class for
    // iv_video.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131362532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    // ll_video is the only container given a click listener. rlVideo, llPrice, llGet and rlTitle
    // are bound without one.
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    view2131362531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAddDetailActivity target = this.target;
    // target is nulled on the first pass, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-two activity fields are set to null before any listener is removed.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.rightButton = null;
    target.rlTitle = null;
    target.view1 = null;
    target.etName = null;
    target.tvNum = null;
    target.tvCheckType = null;
    target.rvPhotos = null;
    target.tvCheckWarehouse = null;
    target.tvCheckFare = null;
    target.etPriceMarket = null;
    target.llPrice = null;
    target.etPriceBuy = null;
    target.llGet = null;
    target.etNumSale = null;
    target.tvNext = null;
    target.ivVideo = null;
    target.ivClose = null;
    target.rlVideo = null;
    target.llVideo = null;
    target.tvEdit = null;

    // The anonymous listeners capture target, so detaching all six is what stops the views from
    // keeping the activity reachable.
    view2131362530.setOnClickListener(null);
    view2131362530 = null;
    view2131362533.setOnClickListener(null);
    view2131362533 = null;
    view2131362534.setOnClickListener(null);
    view2131362534 = null;
    view2131362123.setOnClickListener(null);
    view2131362123 = null;
    view2131362532.setOnClickListener(null);
    view2131362532 = null;
    view2131362531.setOnClickListener(null);
    view2131362531 = null;
  }
}
