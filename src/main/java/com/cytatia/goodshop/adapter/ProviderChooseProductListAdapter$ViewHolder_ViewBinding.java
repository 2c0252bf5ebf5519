/*
 * Wires the view fields of a product-list row holder to the views inside one inflated row, and
 * later releases them. The constructor fills every field from the source view, and unbind clears
 * them all. ButterKnife.bind in the holder's constructor locates this class by its name, so
 * renaming either the holder or this class breaks that lookup.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class ProviderChooseProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. Unbind sets it to null, and that null is also the marker that the bindings
   * are already gone.
   */
  private ProviderChooseProductListAdapter.ViewHolder target;

  public ProviderChooseProductListAdapter$ViewHolder_ViewBinding(
      ProviderChooseProductListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception quoting the given field text if the row layout lacks the id
    // or the view has another type, so the layout and the holder fields must stay in step.
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", RoundedImageView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sold_num = Utils.findRequiredViewAsType(source, R.id.tv_sold_num, "field 'tv_sold_num'", TextView.class);
    target.tv_back_money = Utils.findRequiredViewAsType(source, R.id.tv_back_money, "field 'tv_back_money'", TextView.class);
    target.tv_sold_price = Utils.findRequiredViewAsType(source, R.id.tv_sold_price, "field 'tv_sold_price'", TextView.class);
    target.tv_back_percent = Utils.findRequiredViewAsType(source, R.id.tv_back_percent, "field 'tv_back_percent'", TextView.class);
    target.tvtips = Utils.findRequiredViewAsType(source, R.id.tvtips, "field 'tvtips'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
  }

  @Override
  public void unbind() {
    ProviderChooseProductListAdapter.ViewHolder target = this.target;
    // A second call to unbind lands here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_head = null;
    target.tv_state = null;
    target.tv_stock = null;
    target.tv_name = null;
    target.tv_sold_num = null;
    target.tv_back_money = null;
    target.tv_sold_price = null;
    target.tv_back_percent = null;
    target.tvtips = null;
    target.tv1 = null;
  }
}
