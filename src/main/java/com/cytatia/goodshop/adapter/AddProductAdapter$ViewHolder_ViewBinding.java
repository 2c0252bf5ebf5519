/*
 * Looks up the ten views of one product row under the source view and assigns them to the holder's
 * fields, then nulls them all on unbind. A lookup fails with an error naming the field when an id
 * is missing from the layout or the view is of another type. unbind can run only once per binding.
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

public class AddProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; a null value marks the bindings as already cleared, which the guard in
   * unbind checks.
   */
  private AddProductAdapter.ViewHolder target;

  @UiThread
  public AddProductAdapter$ViewHolder_ViewBinding(AddProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup casts the found view to the field's declared type, so a layout view of a
    // different class fails here rather than at first use.
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_detail_live_good_kc = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_kc, "field 'tv_detail_live_good_kc'", TextView.class);
    target.tv_product_limit = Utils.findRequiredViewAsType(source, R.id.tv_product_limit, "field 'tv_product_limit'", TextView.class);
    target.tv_no_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_no_vip_price, "field 'tv_no_vip_price'", TextView.class);
    target.tv_distribution_reward = Utils.findRequiredViewAsType(source, R.id.tv_distribution_reward, "field 'tv_distribution_reward'", TextView.class);
    target.tv_is_enable = Utils.findRequiredViewAsType(source, R.id.tv_is_enable, "field 'tv_is_enable'", TextView.class);
    target.iv_detail_live_good = Utils.findRequiredViewAsType(source, R.id.iv_detail_live_good, "field 'iv_detail_live_good'", RoundedImageView.class);
    target.iv_product_choose = Utils.findRequiredViewAsType(source, R.id.iv_product_choose, "field 'iv_product_choose'", ImageView.class);
    target.iv_pre_sale = Utils.findRequiredViewAsType(source, R.id.iv_pre_sale, "field 'iv_pre_sale'", ImageView.class);
    target.tv_is_fission = Utils.findRequiredViewAsType(source, R.id.tv_is_fission, "field 'tv_is_fission'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before the field is cleared, so its views can still be
    // released through the local afterwards.
    AddProductAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_product_name = null;
    target.tv_detail_live_good_kc = null;
    target.tv_product_limit = null;
    target.tv_no_vip_price = null;
    target.tv_distribution_reward = null;
    target.tv_is_enable = null;
    target.iv_detail_live_good = null;
    target.iv_product_choose = null;
    target.iv_pre_sale = null;
    target.tv_is_fission = null;
  }
}
