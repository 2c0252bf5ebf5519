/*
 * ButterKnife Unbinder for one goods line in the nested order list. `ButterKnife.bind` in
 * `UnitItemHolder` calls its constructor, which looks up nine views by resource ID and writes them
 * into the holder's fields. `unbind()` nulls those fields again and can run only once per binding.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class ProviderOrderListAdapter$ProviderOrderChildListAdapter$UnitItemHolder_ViewBinding implements Unbinder {
  private ProviderOrderListAdapter.ProviderOrderChildListAdapter.UnitItemHolder target;

  /**
   * Each quoted field name goes into the error that `findRequiredViewAsType` raises when `source`
   * has no view with that ID or the view is of another type, so a layout missing any of these nine
   * IDs fails here rather than later in `onBindViewHolder`.
   */
  @UiThread
  public ProviderOrderListAdapter$ProviderOrderChildListAdapter$UnitItemHolder_ViewBinding(
      ProviderOrderListAdapter.ProviderOrderChildListAdapter.UnitItemHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_color_size = Utils.findRequiredViewAsType(source, R.id.tv_color_size, "field 'tv_color_size'", TextView.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", RoundedImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_rmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tv_rmb'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_no_not = Utils.findRequiredViewAsType(source, R.id.tv_no_not, "field 'tv_no_not'", TextView.class);
    target.tk_state = Utils.findRequiredViewAsType(source, R.id.tk_state, "field 'tk_state'", TextView.class);
    target.tv_pre_sale_time = Utils.findRequiredViewAsType(source, R.id.tv_pre_sale_time, "field 'tv_pre_sale_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderOrderListAdapter.ProviderOrderChildListAdapter.UnitItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_color_size = null;
    target.user_head = null;
    target.tv_price = null;
    target.tv_rmb = null;
    target.tv_amount = null;
    target.tv_no_not = null;
    target.tk_state = null;
    target.tv_pre_sale_time = null;
  }
}
