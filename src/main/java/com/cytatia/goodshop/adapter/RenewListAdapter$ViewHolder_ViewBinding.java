/*
 * Fills the view fields of a payment-record row holder from one inflated row and clears them on
 * unbind, with a guard that rejects a second unbind.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class RenewListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RenewListAdapter.ViewHolder target;

  public RenewListAdapter$ViewHolder_ViewBinding(RenewListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The divider is looked up as a plain View because only its visibility is changed. The other
    // fields are cast to their widget types, and each lookup throws an exception quoting the field
    // text if the id is missing or the type differs.
    target.view_line_flag = Utils.findRequiredView(source, R.id.view_line_flag, "field 'view_line_flag'");
    target.tv_renew_name = Utils.findRequiredViewAsType(source, R.id.tv_renew_name, "field 'tv_renew_name'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_renew_money = Utils.findRequiredViewAsType(source, R.id.tv_renew_money, "field 'tv_renew_money'", TextView.class);
    target.iv_renew_state = Utils.findRequiredViewAsType(source, R.id.iv_renew_state, "field 'iv_renew_state'", ImageView.class);
    target.tv_renew_state = Utils.findRequiredViewAsType(source, R.id.tv_renew_state, "field 'tv_renew_state'", TextView.class);
  }

  @Override
  public void unbind() {
    RenewListAdapter.ViewHolder target = this.target;
    // Reached on a second unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_line_flag = null;
    target.tv_renew_name = null;
    target.tv_pay_time = null;
    target.tv_renew_money = null;
    target.iv_renew_state = null;
    target.tv_renew_state = null;
  }
}
