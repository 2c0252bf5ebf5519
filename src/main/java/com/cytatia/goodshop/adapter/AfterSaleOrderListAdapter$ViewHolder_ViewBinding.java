/*
 * Connects an AfterSaleOrderListAdapter.ViewHolder to the eleven views of an order row. The
 * constructor finds each view by id in source, casts it to the field type and assigns it to the
 * holder. The views include the nested recycler_view that the adapter fills with each order's
 * goods. unbind clears every field and the stored target. Because target is set to null first, any
 * second unbind throws.
 */
package com.cytatia.goodshop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class AfterSaleOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AfterSaleOrderListAdapter.ViewHolder target;

  public AfterSaleOrderListAdapter$ViewHolder_ViewBinding(AfterSaleOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is missing from the inflated row or has the wrong type, and
    // the error names the quoted field.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.iv_xiao = Utils.findRequiredViewAsType(source, R.id.iv_xiao, "field 'iv_xiao'", ImageView.class);
    // This nested list gets a fresh layout manager and child adapter on each bind of the row.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_view_details = Utils.findRequiredViewAsType(source, R.id.tv_view_details, "field 'tv_view_details'", TextView.class);
    target.tv_delete_record = Utils.findRequiredViewAsType(source, R.id.tv_delete_record, "field 'tv_delete_record'", TextView.class);
    target.tv_price_freight_num = Utils.findRequiredViewAsType(source, R.id.tv_price_freight_num, "field 'tv_price_freight_num'", TextView.class);
    target.tv_refund_money = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tv_refund_money'", TextView.class);
    target.tv_freight_amount = Utils.findRequiredViewAsType(source, R.id.tv_freight_amount, "field 'tv_freight_amount'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_refund_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tv_refund_time'", TextView.class);
    target.tv_tpye_name = Utils.findRequiredViewAsType(source, R.id.tv_tpye_name, "field 'tv_tpye_name'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterSaleOrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder stops referencing views after this point, so its fields must not be read until it
    // is bound again.
    this.target = null;

    target.tv_user_name = null;
    target.iv_xiao = null;
    target.recycler_view = null;
    target.tv_view_details = null;
    target.tv_delete_record = null;
    target.tv_price_freight_num = null;
    target.tv_refund_money = null;
    target.tv_freight_amount = null;
    target.tv_pay_money = null;
    target.tv_refund_time = null;
    target.tv_tpye_name = null;
  }
}
