/*
 * Wires a DetailProviderChooseListAdapter.ViewHolder to its item layout. The constructor looks up
 * each of the eleven views by id in the source view, checks its type and stores it on the matching
 * holder field. unbind sets every one of those fields, and the target, back to null.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class DetailProviderChooseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailProviderChooseListAdapter.ViewHolder target;

  public DetailProviderChooseListAdapter$ViewHolder_ViewBinding(
      DetailProviderChooseListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if an id is missing from the layout or
    // belongs to a view of another type; the quoted field name appears in that error message.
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
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailProviderChooseListAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind call throws instead of running
    // twice.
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
    target.iv_check = null;
  }
}
