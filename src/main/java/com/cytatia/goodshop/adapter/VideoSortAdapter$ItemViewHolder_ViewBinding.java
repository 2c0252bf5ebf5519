/*
 * Fills the six view fields of a VideoSortAdapter.ItemViewHolder from its row view, and later
 * clears them. The constructor looks up each id in source and casts the view to the field's type,
 * failing if the view is absent or of another type. unbind drops the holder reference first and
 * then nulls the fields, so only the first call succeeds.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class VideoSortAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value afterwards marks the bindings as cleared.
   */
  private VideoSortAdapter.ItemViewHolder target;

  public VideoSortAdapter$ItemViewHolder_ViewBinding(VideoSortAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_detail_live_good_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_name, "field 'tv_detail_live_good_name'", TextView.class);
    target.item_list_menu_imageView = Utils.findRequiredViewAsType(source, R.id.item_list_menu_imageView, "field 'item_list_menu_imageView'", ImageView.class);
    target.iv_topping = Utils.findRequiredViewAsType(source, R.id.iv_topping, "field 'iv_topping'", ImageView.class);
    target.tv_product_num = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tv_product_num'", TextView.class);
    // Cast to RoundedImageView, so the view at this id must be that class or a subclass of it.
    target.iv_detail_live_good = Utils.findRequiredViewAsType(source, R.id.iv_detail_live_good, "field 'iv_detail_live_good'", RoundedImageView.class);
    target.tv_pre_sale = Utils.findRequiredViewAsType(source, R.id.tv_pre_sale, "field 'tv_pre_sale'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoSortAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_detail_live_good_name = null;
    target.item_list_menu_imageView = null;
    target.iv_topping = null;
    target.tv_product_num = null;
    target.iv_detail_live_good = null;
    target.tv_pre_sale = null;
  }
}
