/*
 * Binds the fourteen views of one order row in the order list to the fields of
 * SelfOrderListAdapter.ViewHolder, and clears them again. The constructor resolves each view by id
 * from the row's view and requires it to exist with the named type. unbind nulls the stored holder
 * and each view field so the row's views are no longer held, and a second unbind throws.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class SelfOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, which uses that null to reject a second
   * call.
   */
  private SelfOrderListAdapter.ViewHolder target;

  /**
   * Must run on the UI thread, as its annotation says; it receives the holder and the row view
   * that ButterKnife.bind passes from the holder's constructor.
   */
  @UiThread
  public SelfOrderListAdapter$ViewHolder_ViewBinding(SelfOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_tpye_name = Utils.findRequiredViewAsType(source, R.id.tv_tpye_name, "field 'tv_tpye_name'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.ll_huiyuan = Utils.findRequiredViewAsType(source, R.id.ll_huiyuan, "field 'll_huiyuan'", LinearLayout.class);
    // The nested list of the order's goods; the adapter gives it a new layout manager and child
    // adapter on each bind.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.iv_xiao = Utils.findRequiredViewAsType(source, R.id.iv_xiao, "field 'iv_xiao'", ImageView.class);
    target.layout_btn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layout_btn'", LinearLayout.class);
    target.tv_handle = Utils.findRequiredViewAsType(source, R.id.tv_handle, "field 'tv_handle'", TextView.class);
    target.tv_set = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tv_set'", TextView.class);
    target.tv_tx_btn = Utils.findRequiredViewAsType(source, R.id.tv_tx_btn, "field 'tv_tx_btn'", TextView.class);
    target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
    target.tv_price_freight_num = Utils.findRequiredViewAsType(source, R.id.tv_price_freight_num, "field 'tv_price_freight_num'", TextView.class);
    target.tv_back_earning = Utils.findRequiredViewAsType(source, R.id.tv_back_earning, "field 'tv_back_earning'", TextView.class);
    target.ll_zuan = Utils.findRequiredViewAsType(source, R.id.ll_zuan, "field 'll_zuan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfOrderListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so it throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tpye_name = null;
    target.tv_user_name = null;
    target.ll_huiyuan = null;
    target.recycler_view = null;
    target.tv_pay_money = null;
    target.iv_xiao = null;
    target.layout_btn = null;
    target.tv_handle = null;
    target.tv_set = null;
    target.tv_tx_btn = null;
    target.ll_btn = null;
    target.tv_price_freight_num = null;
    target.tv_back_earning = null;
    target.ll_zuan = null;
  }
}
