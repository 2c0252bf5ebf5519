/*
 * Attaches the four header text views of BrowseProfitListAdapter to a HeaderViewHolder and later
 * detaches them. The constructor resolves each id under source with a type check. unbind drops the
 * references so the holder no longer keeps those views.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class BrowseProfitListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private BrowseProfitListAdapter.HeaderViewHolder target;

  @UiThread
  public BrowseProfitListAdapter$HeaderViewHolder_ViewBinding(
      BrowseProfitListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // tv_settlement_state is the header label that BrowseProfitListAdapter makes clickable to open
    // its month picker.
    target.tv_settlement_state = Utils.findRequiredViewAsType(source, R.id.tv_settlement_state, "field 'tv_settlement_state'", TextView.class);
    target.tv_all_profit = Utils.findRequiredViewAsType(source, R.id.tv_all_profit, "field 'tv_all_profit'", TextView.class);
    target.tv_month_profit = Utils.findRequiredViewAsType(source, R.id.tv_month_profit, "field 'tv_month_profit'", TextView.class);
    target.tv_month_mou = Utils.findRequiredViewAsType(source, R.id.tv_month_mou, "field 'tv_month_mou'", TextView.class);
  }

  @Override
  public void unbind() {
    BrowseProfitListAdapter.HeaderViewHolder target = this.target;
    // Because target is set to null just below, a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_settlement_state = null;
    target.tv_all_profit = null;
    target.tv_month_profit = null;
    target.tv_month_mou = null;
  }
}
