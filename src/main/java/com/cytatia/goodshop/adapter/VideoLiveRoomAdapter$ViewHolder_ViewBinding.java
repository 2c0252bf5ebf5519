/*
 * Connects each field of VideoLiveRoomAdapter.ViewHolder, the per-video row, to its view in the
 * row layout, and clears them again on unbind. It follows the same pattern as the header binding,
 * with a FlowLayout for the tags among the views.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.yang.flowlayoutlibrary.FlowLayout;

public class VideoLiveRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  private VideoLiveRoomAdapter.ViewHolder target;

  /**
   * Runs on the UI thread. Each lookup throws if its id is absent from source or the view has
   * another class, so the row layout must contain all eight of these views.
   */
  @UiThread
  public VideoLiveRoomAdapter$ViewHolder_ViewBinding(VideoLiveRoomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_detail_live_good = Utils.findRequiredViewAsType(source, R.id.iv_detail_live_good, "field 'iv_detail_live_good'", RoundedImageView.class);
    target.tv_detail_live_good_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_name, "field 'tv_detail_live_good_name'", TextView.class);
    target.tv_delete_product = Utils.findRequiredViewAsType(source, R.id.tv_delete_product, "field 'tv_delete_product'", TextView.class);
    target.fl_keyword = Utils.findRequiredViewAsType(source, R.id.fl_keyword, "field 'fl_keyword'", FlowLayout.class);
    target.tv_ll = Utils.findRequiredViewAsType(source, R.id.tv_ll, "field 'tv_ll'", TextView.class);
    target.iv_bind_product = Utils.findRequiredViewAsType(source, R.id.iv_bind_product, "field 'iv_bind_product'", ImageView.class);
    target.iv_coin_product = Utils.findRequiredViewAsType(source, R.id.iv_coin_product, "field 'iv_coin_product'", ImageView.class);
    target.tv_single_price = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tv_single_price'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoLiveRoomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes this binding unusable for any later unbind call.
    this.target = null;

    target.iv_detail_live_good = null;
    target.tv_detail_live_good_name = null;
    target.tv_delete_product = null;
    target.fl_keyword = null;
    target.tv_ll = null;
    target.iv_bind_product = null;
    target.iv_coin_product = null;
    target.tv_single_price = null;
  }
}
