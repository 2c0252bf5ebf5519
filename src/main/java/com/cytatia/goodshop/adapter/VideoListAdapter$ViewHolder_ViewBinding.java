/*
 * Fills the nine widget fields of a VideoListAdapter.ViewHolder from the views under a row's root
 * view, and clears them again. The constructor looks up each id under the source view and casts it
 * to the field's widget type. unbind nulls the same fields and the stored holder, so each binding
 * can be released once only.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.yang.flowlayoutlibrary.FlowLayout;

public class VideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until the first unbind, which uses null
   * to detect a second call.
   */
  private VideoListAdapter.ViewHolder target;

  @UiThread
  public VideoListAdapter$ViewHolder_ViewBinding(VideoListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from the row layout or is of another
    // view type. The quoted field name is used in that error message.
    target.tv_video_is_enable = Utils.findRequiredViewAsType(source, R.id.tv_video_is_enable, "field 'tv_video_is_enable'", TextView.class);
    target.tv_ll = Utils.findRequiredViewAsType(source, R.id.tv_ll, "field 'tv_ll'", TextView.class);
    target.iv_bind_product = Utils.findRequiredViewAsType(source, R.id.iv_bind_product, "field 'iv_bind_product'", ImageView.class);
    target.iv_coin_product = Utils.findRequiredViewAsType(source, R.id.iv_coin_product, "field 'iv_coin_product'", ImageView.class);
    target.iv_detail_video_good = Utils.findRequiredViewAsType(source, R.id.iv_detail_video_good, "field 'iv_detail_video_good'", RoundedImageView.class);
    target.tv_detail_video_good_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_video_good_name, "field 'tv_detail_video_good_name'", TextView.class);
    target.fl_keyword = Utils.findRequiredViewAsType(source, R.id.fl_keyword, "field 'fl_keyword'", FlowLayout.class);
    target.tv_delete_video = Utils.findRequiredViewAsType(source, R.id.tv_delete_video, "field 'tv_delete_video'", TextView.class);
    target.tv_single_price = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tv_single_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.ViewHolder target = this.target;
    // A second unbind reaches this throw because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_video_is_enable = null;
    target.tv_ll = null;
    target.iv_bind_product = null;
    target.iv_coin_product = null;
    target.iv_detail_video_good = null;
    target.tv_detail_video_good_name = null;
    target.fl_keyword = null;
    target.tv_delete_video = null;
    target.tv_single_price = null;
  }
}
