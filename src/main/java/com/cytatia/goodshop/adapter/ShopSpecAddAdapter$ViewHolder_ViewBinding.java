/*
 * Binds the name label, the delete label and the nested RecyclerView of a
 * ShopSpecAddAdapter.ViewHolder by ID, and clears them on unbind. unbind clears its target first,
 * so a second call throws.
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

public class ShopSpecAddAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopSpecAddAdapter.ViewHolder target;

  @UiThread
  public ShopSpecAddAdapter$ViewHolder_ViewBinding(ShopSpecAddAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // This view must be a RecyclerView; the adapter gives it a new grid and a new child adapter on
    // every bind.
    target.rvCheckSpec = Utils.findRequiredViewAsType(source, R.id.rv_check_spec, "field 'rvCheckSpec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSpecAddAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDelete = null;
    target.rvCheckSpec = null;
  }
}
