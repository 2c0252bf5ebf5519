/*
 * Looks up the eleven views of a product row and stores them in the matching
 * SelfAddProductAdapter.ViewHolder fields. On unbind it sets every one of them back to null.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class SelfAddProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelfAddProductAdapter.ViewHolder target;

  @UiThread
  public SelfAddProductAdapter$ViewHolder_ViewBinding(SelfAddProductAdapter.ViewHolder target,
      View source) {
    // The holder is kept so unbind can reach it; nulling this field there marks the binding as
    // spent.
    this.target = target;

    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_detail_live_good_kc = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_kc, "field 'tv_detail_live_good_kc'", TextView.class);
    target.tv_product_limit = Utils.findRequiredViewAsType(source, R.id.tv_product_limit, "field 'tv_product_limit'", TextView.class);
    target.tv_no_vip = Utils.findRequiredViewAsType(source, R.id.tv_no_vip, "field 'tv_no_vip'", TextView.class);
    target.tv_no_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_no_vip_price, "field 'tv_no_vip_price'", TextView.class);
    target.tv_distribution_reward = Utils.findRequiredViewAsType(source, R.id.tv_distribution_reward, "field 'tv_distribution_reward'", TextView.class);
    target.tv_is_enable = Utils.findRequiredViewAsType(source, R.id.tv_is_enable, "field 'tv_is_enable'", TextView.class);
    // The product image must be a RoundedImageView in the layout, or the type check in
    // findRequiredViewAsType throws.
    target.iv_detail_live_good = Utils.findRequiredViewAsType(source, R.id.iv_detail_live_good, "field 'iv_detail_live_good'", RoundedImageView.class);
    // iv_product_choose and iv_pre_sale only need to be ImageView instances.
    target.iv_product_choose = Utils.findRequiredViewAsType(source, R.id.iv_product_choose, "field 'iv_product_choose'", ImageView.class);
    target.iv_pre_sale = Utils.findRequiredViewAsType(source, R.id.iv_pre_sale, "field 'iv_pre_sale'", ImageView.class);
    target.tv_is_fission = Utils.findRequiredViewAsType(source, R.id.tv_is_fission, "field 'tv_is_fission'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfAddProductAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws here, instead of nulling a holder that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so writing row data into it would throw
    // NullPointerException until it is bound again.
    target.tv_product_name = null;
    target.tv_detail_live_good_kc = null;
    target.tv_product_limit = null;
    target.tv_no_vip = null;
    target.tv_no_vip_price = null;
    target.tv_distribution_reward = null;
    target.tv_is_enable = null;
    target.iv_detail_live_good = null;
    target.iv_product_choose = null;
    target.iv_pre_sale = null;
    target.tv_is_fission = null;
  }
}
