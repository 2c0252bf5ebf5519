/*
 * Fills the two TextView fields of a warehouse row holder from its inflated row and clears them
 * again on unbind. The holder's constructor reaches this class through ButterKnife.bind.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class SelectWarehouseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectWarehouseAdapter.ViewHolder target;

  @UiThread
  public SelectWarehouseAdapter$ViewHolder_ViewBinding(SelectWarehouseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a bad
    // row layout fails when the holder is created.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectWarehouseAdapter.ViewHolder target = this.target;
    // Because target is cleared first, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_msg = null;
  }
}
