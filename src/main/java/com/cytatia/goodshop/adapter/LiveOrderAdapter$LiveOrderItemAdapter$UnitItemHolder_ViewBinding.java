/*
 * Connects a UnitItemHolder to the four views of one goods cell: the constructor finds each view
 * by id under the given root and stores it in the holder, and unbind clears those fields. A second
 * unbind throws, because the first one nulls the target.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class LiveOrderAdapter$LiveOrderItemAdapter$UnitItemHolder_ViewBinding implements Unbinder {
  private LiveOrderAdapter.LiveOrderItemAdapter.UnitItemHolder target;

  public LiveOrderAdapter$LiveOrderItemAdapter$UnitItemHolder_ViewBinding(
      LiveOrderAdapter.LiveOrderItemAdapter.UnitItemHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this lookup throw an exception that names the
    // quoted field.
    target.iv_detail_live_good = Utils.findRequiredViewAsType(source, R.id.iv_detail_live_good, "field 'iv_detail_live_good'", RoundedImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_sale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tv_sale'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveOrderAdapter.LiveOrderItemAdapter.UnitItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_detail_live_good = null;
    target.tv_product_name = null;
    target.tv_sale = null;
    target.tv_num = null;
  }
}
