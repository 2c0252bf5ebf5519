/*
 * Binds each view field of AddVideoAdapter.ViewHolder to the view with the matching id inside one
 * item layout, and clears those fields again on unbind. All lookups happen in the constructor, so
 * the holder is fully populated before the adapter uses it. Unbind is a one-shot teardown that
 * drops the holder reference and nulls every field.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.yang.flowlayoutlibrary.FlowLayout;

public class AddVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddVideoAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the requested class,
   * and the error names the field. A layout mismatch therefore fails when the holder is created,
   * not later when a row is bound.
   */
  public AddVideoAdapter$ViewHolder_ViewBinding(AddVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_detail_live_good_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_name, "field 'tv_detail_live_good_name'", TextView.class);
    target.iv_detail_live_good = Utils.findRequiredViewAsType(source, R.id.iv_detail_live_good, "field 'iv_detail_live_good'", RoundedImageView.class);
    target.iv_product_choose = Utils.findRequiredViewAsType(source, R.id.iv_product_choose, "field 'iv_product_choose'", ImageView.class);
    target.fl_keyword = Utils.findRequiredViewAsType(source, R.id.fl_keyword, "field 'fl_keyword'", FlowLayout.class);
    target.tv_ll = Utils.findRequiredViewAsType(source, R.id.tv_ll, "field 'tv_ll'", TextView.class);
    target.iv_bind_product = Utils.findRequiredViewAsType(source, R.id.iv_bind_product, "field 'iv_bind_product'", ImageView.class);
    target.iv_coin_product = Utils.findRequiredViewAsType(source, R.id.iv_coin_product, "field 'iv_coin_product'", ImageView.class);
    target.tv_single_price = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tv_single_price'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing the stored target before nulling the fields makes a second unbind call throw
    // IllegalStateException rather than run again on a released holder.
    AddVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_detail_live_good_name = null;
    target.iv_detail_live_good = null;
    target.iv_product_choose = null;
    target.fl_keyword = null;
    target.tv_ll = null;
    target.iv_bind_product = null;
    target.iv_coin_product = null;
    target.tv_single_price = null;
  }
}
