/*
 * Looks up the twelve views of a WithdrawOrderListAdapter.ViewHolder row in source, casts each to
 * its field type and assigns it, failing on a missing or mismatched view. unbind nulls the holder
 * reference and then every field. A second unbind throws, because target is already null at that
 * point.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class WithdrawOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; null after unbind.
   */
  private WithdrawOrderListAdapter.ViewHolder target;

  public WithdrawOrderListAdapter$ViewHolder_ViewBinding(WithdrawOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view is of another type.
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_real_money = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tv_real_money'", TextView.class);
    // The three RelativeLayout rows are the ones whose visibility the adapter switches by approval
    // status.
    target.rl_send_type = Utils.findRequiredViewAsType(source, R.id.rl_send_type, "field 'rl_send_type'", RelativeLayout.class);
    target.tv_send_type = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tv_send_type'", TextView.class);
    target.rl_approval_people = Utils.findRequiredViewAsType(source, R.id.rl_approval_people, "field 'rl_approval_people'", RelativeLayout.class);
    target.tv_approval_people = Utils.findRequiredViewAsType(source, R.id.tv_approval_people, "field 'tv_approval_people'", TextView.class);
    target.rl_approval_msg = Utils.findRequiredViewAsType(source, R.id.rl_approval_msg, "field 'rl_approval_msg'", RelativeLayout.class);
    target.tv_approval_msg = Utils.findRequiredViewAsType(source, R.id.tv_approval_msg, "field 'tv_approval_msg'", TextView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawOrderListAdapter.ViewHolder target = this.target;
    // Reading target into a local before nulling it lets the fields be cleared after the holder
    // reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_id = null;
    target.tv_type = null;
    target.tv_money = null;
    target.tv_pay_money = null;
    target.tv_real_money = null;
    target.rl_send_type = null;
    target.tv_send_type = null;
    target.rl_approval_people = null;
    target.tv_approval_people = null;
    target.rl_approval_msg = null;
    target.tv_approval_msg = null;
    target.tv_btn = null;
  }
}
