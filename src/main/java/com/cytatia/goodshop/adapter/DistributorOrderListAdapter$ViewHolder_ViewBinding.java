/*
 * Copies the fourteen view references of an order card holder out of the inflated layout and
 * clears them again; these include the nested product RecyclerView and the two button rows.
 * ButterKnife.bind in ViewHolder's constructor creates this object. Each lookup uses
 * Utils.findRequiredViewAsType, which throws if the id is absent or the view has another type, so
 * the layout and the holder's @BindView fields must match. unbind drops the target and every view
 * field, and may run only once per binding.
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

public class DistributorOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DistributorOrderListAdapter.ViewHolder target;

  /**
   * Runs while the holder is being constructed, so every field is set before onBindViewHolder
   * first reads it.
   */
  @UiThread
  public DistributorOrderListAdapter$ViewHolder_ViewBinding(DistributorOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.layout_btn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layout_btn'", LinearLayout.class);
    target.tv_tpye_name = Utils.findRequiredViewAsType(source, R.id.tv_tpye_name, "field 'tv_tpye_name'", TextView.class);
    target.iv_xiao = Utils.findRequiredViewAsType(source, R.id.iv_xiao, "field 'iv_xiao'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    // The view is cast to RecyclerView. The adapter then gives it a Flexbox layout manager and a
    // child adapter on each bind.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_back_earning = Utils.findRequiredViewAsType(source, R.id.tv_back_earning, "field 'tv_back_earning'", TextView.class);
    target.tv_price_freight_num = Utils.findRequiredViewAsType(source, R.id.tv_price_freight_num, "field 'tv_price_freight_num'", TextView.class);
    target.tv_handle = Utils.findRequiredViewAsType(source, R.id.tv_handle, "field 'tv_handle'", TextView.class);
    target.tv_back_earning_0 = Utils.findRequiredViewAsType(source, R.id.tv_back_earning_0, "field 'tv_back_earning_0'", TextView.class);
    target.tv_zhuan = Utils.findRequiredViewAsType(source, R.id.tv_zhuan, "field 'tv_zhuan'", TextView.class);
    target.tv_tx_btn = Utils.findRequiredViewAsType(source, R.id.tv_tx_btn, "field 'tv_tx_btn'", TextView.class);
    target.tv_set = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tv_set'", TextView.class);
    target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorOrderListAdapter.ViewHolder target = this.target;
    // A second call throws here because target is already null; clearing target first marks this
    // binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_btn = null;
    target.tv_tpye_name = null;
    target.iv_xiao = null;
    target.tv_user_name = null;
    target.recycler_view = null;
    target.tv_pay_money = null;
    target.tv_back_earning = null;
    target.tv_price_freight_num = null;
    target.tv_handle = null;
    target.tv_back_earning_0 = null;
    target.tv_zhuan = null;
    target.tv_tx_btn = null;
    target.tv_set = null;
    target.ll_btn = null;
  }
}
