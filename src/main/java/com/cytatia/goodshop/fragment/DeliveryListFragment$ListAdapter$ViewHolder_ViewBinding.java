/*
 * Copies the six views of one delivery-list row into the row holder's fields. Each view is looked
 * up by id in the inflated row, and the lookup fails if a view is absent or has the wrong type.
 * unbind later nulls those fields so the holder no longer refers to the row's views.
 */
package com.cytatia.goodshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.fragment.DeliveryListFragment.ListAdapter.ViewHolder;

public class DeliveryListFragment$ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ViewHolder target;

  @UiThread
  public DeliveryListFragment$ListAdapter$ViewHolder_ViewBinding(ViewHolder target,
      View source) {
    this.target = target;

    target.iv_ischecked = Utils.findRequiredViewAsType(source, R.id.iv_ischecked, "field 'iv_ischecked'", ImageView.class);
    target.goods_image = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goods_image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tv_sku'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    // Because target is nulled just below, a second call to unbind always ends here with an
    // exception rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ischecked = null;
    target.goods_image = null;
    target.tv_name = null;
    target.tv_sku = null;
    target.tv_price = null;
    target.tv_num = null;
  }
}
