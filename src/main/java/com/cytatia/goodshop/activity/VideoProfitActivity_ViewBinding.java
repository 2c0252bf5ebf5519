/*
 * Connects VideoProfitActivity to its layout: it finds each required view by id in a source view,
 * stores it in the activity's fields, and routes three clickable views to the activity's onClick.
 * Each click listener filters rapid repeat taps before forwarding. The views that carry listeners
 * are kept here so unbind can detach them. unbind clears every field it set, and a second call
 * fails.
 */
package com.cytatia.goodshop.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.util.EnhanceTabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class VideoProfitActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * released.
   */
  private VideoProfitActivity target;

  private View tvDhClickView;
  private View ivBackClickView;
  private View tvExchangeClickView;

  /**
   * For an activity, views are looked up from the window's decor view, which contains the whole
   * content layout.
   */
  public VideoProfitActivity_ViewBinding(VideoProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoProfitActivity_ViewBinding(final VideoProfitActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout lacks that id or the view
    // has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", EnhanceTabLayout.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tv_coin_all = Utils.findRequiredViewAsType(source, R.id.tv_coin_all, "field 'tv_coin_all'", TextView.class);
    target.tv_money_all = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tv_money_all'", TextView.class);
    target.tv_min_money = Utils.findRequiredViewAsType(source, R.id.tv_min_money, "field 'tv_min_money'", TextView.class);
    // tv_dh is both a field and a click target, so one lookup supplies the field (after a type
    // check) and the listener.
    view = Utils.findRequiredView(source, R.id.tv_dh, "field 'tv_dh' and method 'onClick'");
    target.tv_dh = Utils.castView(view, R.id.tv_dh, "field 'tv_dh'", TextView.class);
    tvDhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onClick'");
    tvExchangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoProfitActivity target = this.target;
    // Guards against a second unbind, since the fields and listeners were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.ptrMain = null;
    target.coordinator = null;
    target.appbar = null;
    target.tv_coin_all = null;
    target.tv_money_all = null;
    target.tv_min_money = null;
    target.tv_dh = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    tvDhClickView.setOnClickListener(null);
    tvDhClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvExchangeClickView.setOnClickListener(null);
    tvExchangeClickView = null;
  }
}
