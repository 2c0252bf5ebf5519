/*
 * Fills and clears the view fields of RecyclerViewAdapter.ItemViewHolder. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's class name plus _ViewBinding and runs its
 * constructor. The constructor looks up each view by id inside the inflated row and stores it in
 * the matching field. unbind later sets those same fields to null, so the fields in both methods
 * must match the holder's @BindView annotations.
 */
package com.cytatia.goodshop.view.recyclerviewHelper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class RecyclerViewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which also marks the binding as already cleared.
   */
  private RecyclerViewAdapter.ItemViewHolder target;

  @UiThread
  public RecyclerViewAdapter$ItemViewHolder_ViewBinding(
      RecyclerViewAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws an exception whose
    // message uses the quoted field description, so the layout item_product_sort must contain all
    // eight ids.
    target.tv_detail_live_good_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_name, "field 'tv_detail_live_good_name'", TextView.class);
    target.item_list_menu_imageView = Utils.findRequiredViewAsType(source, R.id.item_list_menu_imageView, "field 'item_list_menu_imageView'", ImageView.class);
    target.iv_topping = Utils.findRequiredViewAsType(source, R.id.iv_topping, "field 'iv_topping'", ImageView.class);
    target.tv_product_num = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tv_product_num'", TextView.class);
    target.iv_detail_live_good = Utils.findRequiredViewAsType(source, R.id.iv_detail_live_good, "field 'iv_detail_live_good'", RoundedImageView.class);
    target.tv_is_enable = Utils.findRequiredViewAsType(source, R.id.tv_is_enable, "field 'tv_is_enable'", TextView.class);
    target.rt_is_enable = Utils.findRequiredViewAsType(source, R.id.rt_is_enable, "field 'rt_is_enable'", RelativeLayout.class);
    target.tv_pre_sale = Utils.findRequiredViewAsType(source, R.id.tv_pre_sale, "field 'tv_pre_sale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewAdapter.ItemViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder drop its references to the row's views.
    target.tv_detail_live_good_name = null;
    target.item_list_menu_imageView = null;
    target.iv_topping = null;
    target.tv_product_num = null;
    target.iv_detail_live_good = null;
    target.tv_is_enable = null;
    target.rt_is_enable = null;
    target.tv_pre_sale = null;
  }
}
