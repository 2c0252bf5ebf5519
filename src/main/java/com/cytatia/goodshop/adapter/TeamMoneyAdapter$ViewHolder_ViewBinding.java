/*
 * Butter Knife binding for the order-row holder of the team commission list. The constructor finds
 * nine views in source by id, including the nested RecyclerView that shows the order's goods, and
 * stores them in the holder's fields. A missing view or one of the wrong type fails right away at
 * bind time rather than later at first use. unbind nulls every bound field and the stored target,
 * and throws if called again after the bindings are already cleared.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class TeamMoneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamMoneyAdapter.ViewHolder target;

  @UiThread
  public TeamMoneyAdapter$ViewHolder_ViewBinding(TeamMoneyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    // The RecyclerView bound here receives a fresh flexbox layout manager and goods adapter on
    // every bind.
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    target.tv_get_money = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tv_get_money'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_real_money = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tv_real_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMoneyAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so the call fails instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
    target.tv_order_id = null;
    target.rec = null;
    target.tv_get_money = null;
    target.tv_money = null;
    target.tv_freight = null;
    target.tv_num = null;
    target.tv_real_money = null;
  }
}
