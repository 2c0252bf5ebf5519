/*
 * Looks up the thirteen views of one product row in the shop-management list and assigns them to
 * ManagerShopListAdapter.ViewHolder, and unbind() releases them again. The field names differ from
 * the layout ids in style; for example, ivShop is found under iv_shop. The quoted text names the
 * field, not the id.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ManagerShopListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManagerShopListAdapter.ViewHolder target;

  @UiThread
  public ManagerShopListAdapter$ViewHolder_ViewBinding(ManagerShopListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If any id is missing from the item layout, or belongs to a view of a different class, this
    // constructor throws with the quoted field name. Any change to the layout must keep all
    // thirteen ids and their view types.
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvCkName = Utils.findRequiredViewAsType(source, R.id.tv_ck_name, "field 'tvCkName'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvShopStock = Utils.findRequiredViewAsType(source, R.id.tv_shop_stock, "field 'tvShopStock'", TextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.tvShopGet = Utils.findRequiredViewAsType(source, R.id.tv_shop_get, "field 'tvShopGet'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvBeforePrice = Utils.findRequiredViewAsType(source, R.id.tv_before_price, "field 'tvBeforePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ManagerShopListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so only the first unbind() succeeds and later calls
    // throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShop = null;
    target.tvShopName = null;
    target.tvCkName = null;
    target.tvShopPrice = null;
    target.tvShopStock = null;
    target.tvShopNum = null;
    target.tvShopGet = null;
    target.tvTypeName = null;
    target.tvMore = null;
    target.tvEdit = null;
    target.tvShare = null;
    target.tvCheck = null;
    target.tvBeforePrice = null;
  }
}
