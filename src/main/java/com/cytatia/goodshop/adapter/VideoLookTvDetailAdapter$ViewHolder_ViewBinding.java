/*
 * Connects VideoLookTvDetailAdapter.ViewHolder to the views of one list row, as the ButterKnife
 * Unbinder created when that holder calls ButterKnife.bind. The row layout holds both a video
 * block and a product block. Every view of both blocks is looked up here, although the adapter
 * shows only one block per row. Lookups write straight into the holder's package-private fields.
 * unbind nulls the same fields and the binding's own reference, and it works only once.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.yang.flowlayoutlibrary.FlowLayout;

public class VideoLookTvDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and unbind uses that to reject a repeated call.
   */
  private VideoLookTvDetailAdapter.ViewHolder target;

  /**
   * Runs inside the ViewHolder constructor, so every field is filled before onBindViewHolder
   * touches any of them.
   */
  public VideoLookTvDetailAdapter$ViewHolder_ViewBinding(VideoLookTvDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup here is required. A missing id, or a view of another class, makes the
    // constructor throw IllegalStateException with the quoted field description in its message. So
    // item_video_live_room_detail_footer must contain the views of both the video block and the
    // product block.
    target.iv_detail_live_good = Utils.findRequiredViewAsType(source, R.id.iv_detail_live_good, "field 'iv_detail_live_good'", RoundedImageView.class);
    target.tv_detail_live_good_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_name, "field 'tv_detail_live_good_name'", TextView.class);
    target.tv_detail_live_good_kc = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_kc, "field 'tv_detail_live_good_kc'", TextView.class);
    target.tv_detail_live_good_xg = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_xg, "field 'tv_detail_live_good_xg'", TextView.class);
    target.tv_detail_no_vip = Utils.findRequiredViewAsType(source, R.id.tv_detail_no_vip, "field 'tv_detail_no_vip'", TextView.class);
    target.tv_detail_points_offer = Utils.findRequiredViewAsType(source, R.id.tv_detail_points_offer, "field 'tv_detail_points_offer'", TextView.class);
    target.tv_is_enable = Utils.findRequiredViewAsType(source, R.id.tv_is_enable, "field 'tv_is_enable'", TextView.class);
    target.tv_video_is_enable = Utils.findRequiredViewAsType(source, R.id.tv_video_is_enable, "field 'tv_video_is_enable'", TextView.class);
    // rt_video and rt_live are the two blocks the adapter switches between VISIBLE and GONE to
    // show either the video content or the product content of a row.
    target.rt_is_enable = Utils.findRequiredViewAsType(source, R.id.rt_is_enable, "field 'rt_is_enable'", RelativeLayout.class);
    target.tv_delete_product = Utils.findRequiredViewAsType(source, R.id.tv_delete_product, "field 'tv_delete_product'", TextView.class);
    target.tv_product_num = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tv_product_num'", TextView.class);
    target.rt_video = Utils.findRequiredViewAsType(source, R.id.rt_video, "field 'rt_video'", RelativeLayout.class);
    target.rt_live = Utils.findRequiredViewAsType(source, R.id.rt_live, "field 'rt_live'", RelativeLayout.class);
    target.tv_ll = Utils.findRequiredViewAsType(source, R.id.tv_ll, "field 'tv_ll'", TextView.class);
    target.iv_bind_product = Utils.findRequiredViewAsType(source, R.id.iv_bind_product, "field 'iv_bind_product'", ImageView.class);
    target.iv_coin_product = Utils.findRequiredViewAsType(source, R.id.iv_coin_product, "field 'iv_coin_product'", ImageView.class);
    target.iv_detail_video_good = Utils.findRequiredViewAsType(source, R.id.iv_detail_video_good, "field 'iv_detail_video_good'", RoundedImageView.class);
    target.tv_detail_video_good_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_video_good_name, "field 'tv_detail_video_good_name'", TextView.class);
    // The adapter fills this FlowLayout with a video's comma-separated tags, each prefixed with
    // "#".
    target.fl_keyword = Utils.findRequiredViewAsType(source, R.id.fl_keyword, "field 'fl_keyword'", FlowLayout.class);
    target.tv_delete_video = Utils.findRequiredViewAsType(source, R.id.tv_delete_video, "field 'tv_delete_video'", TextView.class);
    target.tv_flag1 = Utils.findRequiredViewAsType(source, R.id.tv_flag1, "field 'tv_flag1'", TextView.class);
    target.tv_single_price = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tv_single_price'", TextView.class);
    target.tv_pre_sale = Utils.findRequiredViewAsType(source, R.id.tv_pre_sale, "field 'tv_pre_sale'", TextView.class);
    target.tv_is_fission = Utils.findRequiredViewAsType(source, R.id.tv_is_fission, "field 'tv_is_fission'", TextView.class);
    // liner_enable and liner_enable_video are both bound, although in the adapter only
    // liner_enable_video has its visibility changed.
    target.liner_enable = Utils.findRequiredViewAsType(source, R.id.liner_enable, "field 'liner_enable'", LinearLayout.class);
    target.liner_enable_video = Utils.findRequiredViewAsType(source, R.id.liner_enable_video, "field 'liner_enable_video'", LinearLayout.class);
  }

  /**
   * Releases the row's views. Calling it a second time is an error, not a no-op.
   */
  @Override
  public void unbind() {
    VideoLookTvDetailAdapter.ViewHolder target = this.target;
    // Throws on a second unbind because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referencing the holder even if nulling a
    // field were to fail.
    this.target = null;

    // All twenty-six fields set by the constructor are cleared here. The order is the same as
    // binding and carries no meaning.
    target.iv_detail_live_good = null;
    target.tv_detail_live_good_name = null;
    target.tv_detail_live_good_kc = null;
    target.tv_detail_live_good_xg = null;
    target.tv_detail_no_vip = null;
    target.tv_detail_points_offer = null;
    target.tv_is_enable = null;
    target.tv_video_is_enable = null;
    target.rt_is_enable = null;
    target.tv_delete_product = null;
    target.tv_product_num = null;
    target.rt_video = null;
    target.rt_live = null;
    target.tv_ll = null;
    target.iv_bind_product = null;
    target.iv_coin_product = null;
    target.iv_detail_video_good = null;
    target.tv_detail_video_good_name = null;
    target.fl_keyword = null;
    target.tv_delete_video = null;
    target.tv_flag1 = null;
    target.tv_single_price = null;
    target.tv_pre_sale = null;
    target.tv_is_fission = null;
    target.liner_enable = null;
    target.liner_enable_video = null;
  }
}
