/*
 * Binds nine views of a ShopRecommendListAdapter.ViewHolder by ID, checking each against its
 * declared type, and sets them back to null on unbind. The holder's fields are usable only after
 * this constructor has run. unbind clears its target before the fields, so a second call throws
 * IllegalStateException.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class ShopRecommendListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopRecommendListAdapter.ViewHolder target;

  @UiThread
  public ShopRecommendListAdapter$ViewHolder_ViewBinding(ShopRecommendListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The view with this ID must be a RoundedImageView, not just any ImageView, or the lookup
    // throws.
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    // rl_none, rt_jfyh and iv_pre_sale_x are the overlays whose visibility the adapter switches
    // for each product.
    target.rl_none = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rl_none'", RelativeLayout.class);
    target.rt_jfyh = Utils.findRequiredViewAsType(source, R.id.rt_jfyh, "field 'rt_jfyh'", LinearLayout.class);
    target.tv_distribution_reward = Utils.findRequiredViewAsType(source, R.id.tv_distribution_reward, "field 'tv_distribution_reward'", TextView.class);
    target.iv_pre_sale_x = Utils.findRequiredViewAsType(source, R.id.iv_pre_sale_x, "field 'iv_pre_sale_x'", ImageView.class);
    target.tv_is_fission = Utils.findRequiredViewAsType(source, R.id.tv_is_fission, "field 'tv_is_fission'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRecommendListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_share = null;
    target.tv_name = null;
    target.tv_price = null;
    target.ll_main = null;
    target.rl_none = null;
    target.rt_jfyh = null;
    target.tv_distribution_reward = null;
    target.iv_pre_sale_x = null;
    target.tv_is_fission = null;
  }
}
