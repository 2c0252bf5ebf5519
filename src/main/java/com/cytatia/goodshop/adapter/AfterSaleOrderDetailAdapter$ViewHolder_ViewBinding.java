/*
 * Connects an AfterSaleOrderDetailAdapter.ViewHolder to its row's views. The constructor finds
 * four views by id inside source and stores them in the holder's fields. unbind clears those
 * fields and the stored target.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class AfterSaleOrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AfterSaleOrderDetailAdapter.ViewHolder target;

  public AfterSaleOrderDetailAdapter$ViewHolder_ViewBinding(AfterSaleOrderDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.liner_view = Utils.findRequiredView(source, R.id.liner_view, "field 'liner_view'");
    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", RoundedImageView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterSaleOrderDetailAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liner_view = null;
    target.iv_shop = null;
    target.tv_money = null;
    target.tv_goods_num = null;
  }
}
