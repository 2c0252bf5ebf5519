/*
 * Looks up the eight views of one shipment card in the logistics list layout, assigns them to a
 * LogisticsListAdapter.ViewHolder, and clears them again on unbind(). The holder's
 * itemTouchListener field is not touched here, because the adapter manages it itself.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class LogisticsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogisticsListAdapter.ViewHolder target;

  @UiThread
  public LogisticsListAdapter$ViewHolder_ViewBinding(LogisticsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view is not of the requested class,
    // and the error names the quoted field. The item layout must therefore contain all eight ids
    // with these view types.
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.tv_tx_btn = Utils.findRequiredViewAsType(source, R.id.tv_tx_btn, "field 'tv_tx_btn'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticsListAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so only the first unbind() succeeds and any
    // repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
    target.ll1 = null;
    target.tv_tx_btn = null;
    target.tv_id = null;
    target.tv_order_num = null;
    target.tv_msg = null;
    target.tv_state = null;
    target.tv_order = null;
  }
}
