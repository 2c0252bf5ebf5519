/*
 * Looks up each row view of a specification list item by ID and stores it in the matching holder
 * field, then clears those fields again on unbind. Butterknife's Utils.findRequiredViewAsType
 * throws if an ID is absent from the row or the view has the wrong type, and the quoted field name
 * is used in that error.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ShopSpeciListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null so that a second unbind can be detected.
   */
  private ShopSpeciListAdapter.ViewHolder target;

  /**
   * source is the inflated row root, and every ID looked up below must exist inside it or
   * construction fails on the first missing one.
   */
  public ShopSpeciListAdapter$ViewHolder_ViewBinding(ShopSpeciListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvShopStock = Utils.findRequiredViewAsType(source, R.id.tv_shop_stock, "field 'tvShopStock'", TextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.tvShopGet = Utils.findRequiredViewAsType(source, R.id.tv_shop_get, "field 'tvShopGet'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvDef = Utils.findRequiredViewAsType(source, R.id.tv_def, "field 'tvDef'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.tvSetDef = Utils.findRequiredViewAsType(source, R.id.tv_set_def, "field 'tvSetDef'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvBeforePrice = Utils.findRequiredViewAsType(source, R.id.tv_before_price, "field 'tvBeforePrice'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the holder to a local before clearing the field, so its views can still be nulled
    // while a repeated call hits the null check and throws.
    ShopSpeciListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShop = null;
    target.tvShopName = null;
    target.tvShopPrice = null;
    target.tvShopStock = null;
    target.tvShopNum = null;
    target.tvShopGet = null;
    target.tvTypeName = null;
    target.tvDef = null;
    target.tvDel = null;
    target.tvSetDef = null;
    target.tvShare = null;
    target.tvCheck = null;
    target.tvBeforePrice = null;
    target.iv_check = null;
  }
}
