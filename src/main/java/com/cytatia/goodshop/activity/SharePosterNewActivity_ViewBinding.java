/*
 * Connects SharePosterNewActivity's fields to its layout: the constructor looks up each view by
 * id, checks its class and assigns it, then attaches a listener on tv_btn that forwards taps to
 * the activity's onClick. unbind reverses this, clearing every field and the listener, and may be
 * called only once.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.view.SDAdaptiveTextView;

public class SharePosterNewActivity_ViewBinding implements Unbinder {
  private SharePosterNewActivity target;

  private View tvBtn;

  @UiThread
  public SharePosterNewActivity_ViewBinding(SharePosterNewActivity target) {
    // The single-argument form binds against the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePosterNewActivity_ViewBinding(final SharePosterNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is absent from the layout or its view is of another
    // class; the quoted field name is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_info_num = Utils.findRequiredViewAsType(source, R.id.tv_info_num, "field 'tv_info_num'", TextView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", RoundedImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
    target.nested_view = Utils.findRequiredViewAsType(source, R.id.nested_view, "field 'nested_view'", NestedScrollView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDo = Utils.findRequiredViewAsType(source, R.id.tv_do, "field 'tvDo'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", SDAdaptiveTextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tv_shop_price_b = Utils.findRequiredViewAsType(source, R.id.tv_shop_price_b, "field 'tv_shop_price_b'", TextView.class);
    target.ll_huiyuan = Utils.findRequiredViewAsType(source, R.id.ll_huiyuan, "field 'll_huiyuan'", LinearLayout.class);
    target.tv_huiyuan_price = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan_price, "field 'tv_huiyuan_price'", TextView.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onClick'");
    // The button is kept only so unbind can detach its listener later.
    tvBtn = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePosterNewActivity target = this.target;
    // target also serves as the bound flag: null means unbind already ran, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_info_num = null;
    target.iv_top = null;
    target.edit = null;
    target.nested_view = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvDo = null;
    target.tvShopName = null;
    target.tvShopPrice = null;
    target.tv_shop_price_b = null;
    target.ll_huiyuan = null;
    target.tv_huiyuan_price = null;
    target.tv_show = null;

    // Clearing the listener drops the anonymous class's hold on the activity.
    tvBtn.setOnClickListener(null);
    tvBtn = null;
  }
}
