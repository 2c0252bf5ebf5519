/*
 * Binds the five views of a profit-detail row to the holder by id, including a separator looked up
 * as a plain View, and clears them again on unbind.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class DeatailProfitListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeatailProfitListAdapter.ViewHolder target;

  @UiThread
  public DeatailProfitListAdapter$ViewHolder_ViewBinding(DeatailProfitListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // No type argument is given for view_line_flag, so any view type at that id is accepted.
    target.view_line_flag = Utils.findRequiredView(source, R.id.view_line_flag, "field 'view_line_flag'");
    target.tv_renew_name = Utils.findRequiredViewAsType(source, R.id.tv_renew_name, "field 'tv_renew_name'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_renew_money = Utils.findRequiredViewAsType(source, R.id.tv_renew_money, "field 'tv_renew_money'", TextView.class);
    target.tv_register_time = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tv_register_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeatailProfitListAdapter.ViewHolder target = this.target;
    // The target is checked and then nulled first, so calling unbind twice throws rather than
    // quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_line_flag = null;
    target.tv_renew_name = null;
    target.tv_coin = null;
    target.tv_renew_money = null;
    target.tv_register_time = null;
  }
}
