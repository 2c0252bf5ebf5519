/*
 * Looks up each view of one product row in the row layout and stores it in the matching field of a
 * ProductListAdapter.ViewHolder, then clears those fields again in unbind. The constructor fills
 * every field from the source view. unbind may run only once afterwards; it drops the holder so
 * this binding no longer points at the row's views.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class ProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private ProductListAdapter.ViewHolder target;

  @UiThread
  public ProductListAdapter$ViewHolder_ViewBinding(ProductListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses ButterKnife's findRequiredViewAsType, which throws if the id is missing
    // from source or the view is not of the given class, so the row layout must contain all
    // thirteen ids below with these view types.
    target.iv_detail_live_good = Utils.findRequiredViewAsType(source, R.id.iv_detail_live_good, "field 'iv_detail_live_good'", RoundedImageView.class);
    target.tv_detail_live_good_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_name, "field 'tv_detail_live_good_name'", TextView.class);
    target.tv_detail_live_good_kc = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_kc, "field 'tv_detail_live_good_kc'", TextView.class);
    target.tv_detail_live_good_xg = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_xg, "field 'tv_detail_live_good_xg'", TextView.class);
    target.tv_detail_no_vip = Utils.findRequiredViewAsType(source, R.id.tv_detail_no_vip, "field 'tv_detail_no_vip'", TextView.class);
    target.tv_detail_points_offer = Utils.findRequiredViewAsType(source, R.id.tv_detail_points_offer, "field 'tv_detail_points_offer'", TextView.class);
    target.tv_is_enable = Utils.findRequiredViewAsType(source, R.id.tv_is_enable, "field 'tv_is_enable'", TextView.class);
    target.rt_is_enable = Utils.findRequiredViewAsType(source, R.id.rt_is_enable, "field 'rt_is_enable'", RelativeLayout.class);
    target.tv_delete_product = Utils.findRequiredViewAsType(source, R.id.tv_delete_product, "field 'tv_delete_product'", TextView.class);
    target.tv_product_num = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tv_product_num'", TextView.class);
    target.tv_flag1 = Utils.findRequiredViewAsType(source, R.id.tv_flag1, "field 'tv_flag1'", TextView.class);
    target.tv_flag2 = Utils.findRequiredViewAsType(source, R.id.tv_flag2, "field 'tv_flag2'", TextView.class);
    target.tv_pre_sale = Utils.findRequiredViewAsType(source, R.id.tv_pre_sale, "field 'tv_pre_sale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the holder stops referencing
    // the row's views.
    target.iv_detail_live_good = null;
    target.tv_detail_live_good_name = null;
    target.tv_detail_live_good_kc = null;
    target.tv_detail_live_good_xg = null;
    target.tv_detail_no_vip = null;
    target.tv_detail_points_offer = null;
    target.tv_is_enable = null;
    target.rt_is_enable = null;
    target.tv_delete_product = null;
    target.tv_product_num = null;
    target.tv_flag1 = null;
    target.tv_flag2 = null;
    target.tv_pre_sale = null;
  }
}
