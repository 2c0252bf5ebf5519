/*
 * Connects an AfterSaleOrderListAdapter.AfterSaleOrderChildListAdapter.UnitItemHolder to the seven
 * views of a goods row. The constructor looks each view up by id in source, casts it to the
 * field's type and stores it in the holder. The fields must be set this way before the child
 * adapter's onBindViewHolder reads them. unbind clears the holder fields and the target, and it
 * throws IllegalStateException if called again.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class AfterSaleOrderListAdapter$AfterSaleOrderChildListAdapter$UnitItemHolder_ViewBinding implements Unbinder {
  private AfterSaleOrderListAdapter.AfterSaleOrderChildListAdapter.UnitItemHolder target;

  public AfterSaleOrderListAdapter$AfterSaleOrderChildListAdapter$UnitItemHolder_ViewBinding(AfterSaleOrderListAdapter.AfterSaleOrderChildListAdapter.UnitItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view is not of the
    // given class, and it uses the field description in its error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_color_size = Utils.findRequiredViewAsType(source, R.id.tv_color_size, "field 'tv_color_size'", TextView.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", RoundedImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_rmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tv_rmb'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_no_not = Utils.findRequiredViewAsType(source, R.id.tv_no_not, "field 'tv_no_not'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterSaleOrderListAdapter.AfterSaleOrderChildListAdapter.UnitItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above catches every repeated unbind.
    this.target = null;

    target.tv_name = null;
    target.tv_color_size = null;
    target.user_head = null;
    target.tv_price = null;
    target.tv_rmb = null;
    target.tv_amount = null;
    target.tv_no_not = null;
  }
}
