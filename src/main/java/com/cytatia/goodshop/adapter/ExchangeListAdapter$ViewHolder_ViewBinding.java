/*
 * Fills the five view fields of an ExchangeListAdapter.ViewHolder from its row by id, and clears
 * them on unbind. A lookup fails when its view is missing or of the wrong type. A second unbind
 * throws because target is already null.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ExchangeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private ExchangeListAdapter.ViewHolder target;

  @UiThread
  public ExchangeListAdapter$ViewHolder_ViewBinding(ExchangeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Kept as a plain View because the adapter only changes its visibility.
    target.view_line_flag = Utils.findRequiredView(source, R.id.view_line_flag, "field 'view_line_flag'");
    target.tv_renew_name = Utils.findRequiredViewAsType(source, R.id.tv_renew_name, "field 'tv_renew_name'", TextView.class);
    target.tv_audit_time = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tv_audit_time'", TextView.class);
    target.tv_renew_money = Utils.findRequiredViewAsType(source, R.id.tv_renew_money, "field 'tv_renew_money'", TextView.class);
    target.tv_live_state_str = Utils.findRequiredViewAsType(source, R.id.tv_live_state_str, "field 'tv_live_state_str'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_line_flag = null;
    target.tv_renew_name = null;
    target.tv_audit_time = null;
    target.tv_renew_money = null;
    target.tv_live_state_str = null;
  }
}
