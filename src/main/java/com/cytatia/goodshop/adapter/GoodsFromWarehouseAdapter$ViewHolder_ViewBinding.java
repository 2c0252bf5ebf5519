/*
 * Binds each view field of GoodsFromWarehouseAdapter.ViewHolder to its widget in an
 * item_goods_form_warehouse row, and releases them again. The constructor runs inside the holder's
 * constructor, so every field is set before onBindViewHolder reads it. unbind nulls the same
 * twelve fields. ButterKnife.bind locates this class by the holder's class name, so renaming
 * either class breaks binding.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class GoodsFromWarehouseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is caught.
   */
  private GoodsFromWarehouseAdapter.ViewHolder target;

  /**
   * Each lookup searches under source. It throws IllegalStateException, naming the quoted field,
   * if the id is missing or the view has a different class.
   */
  public GoodsFromWarehouseAdapter$ViewHolder_ViewBinding(GoodsFromWarehouseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.goods_image = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goods_image'", ImageView.class);
    target.rl_none = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rl_none'", RelativeLayout.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    // tv_num, tv_get and ll_z exist only in this holder, so the layout must provide them or
    // binding fails.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_before_price = Utils.findRequiredViewAsType(source, R.id.tv_before_price, "field 'tv_before_price'", TextView.class);
    target.tv_get = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tv_get'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll_z = Utils.findRequiredViewAsType(source, R.id.ll_z, "field 'll_z'", LinearLayout.class);
    target.iv_pre_sale_x = Utils.findRequiredViewAsType(source, R.id.iv_pre_sale_x, "field 'iv_pre_sale_x'", ImageView.class);
    target.tv_is_fission = Utils.findRequiredViewAsType(source, R.id.tv_is_fission, "field 'tv_is_fission'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsFromWarehouseAdapter.ViewHolder target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_image = null;
    target.rl_none = null;
    target.tv_msg = null;
    target.tv_bank_name = null;
    target.tv_num = null;
    target.tv_price = null;
    target.tv_before_price = null;
    target.tv_get = null;
    target.ll1 = null;
    target.ll_z = null;
    target.iv_pre_sale_x = null;
    target.tv_is_fission = null;
  }
}
