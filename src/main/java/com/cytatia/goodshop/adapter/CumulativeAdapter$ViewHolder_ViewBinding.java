/*
 * Binds the eight views of an order row to the holder by id and nulls all of them on unbind, so
 * the holder can be released without keeping views alive.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class CumulativeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CumulativeAdapter.ViewHolder target;

  @UiThread
  public CumulativeAdapter$ViewHolder_ViewBinding(CumulativeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup here is required and typed, so a layout missing any of these ids, or using a
    // different view type at one of them, throws when the row is created rather than when data is
    // bound.
    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CumulativeAdapter.ViewHolder target = this.target;
    // The target is checked first and cleared before the fields, so a second unbind throws instead
    // of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are reset in the same order they were bound, one reset for each lookup.
    target.iv_shop = null;
    target.tv_good_name = null;
    target.tv_num = null;
    target.tv_all_price = null;
    target.tv_price = null;
    target.tv_state = null;
    target.tv_order_id = null;
    target.tv_order_time = null;
  }
}
