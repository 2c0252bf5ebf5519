/*
 * Fills the view fields of VideoLookTvDetailAdapter.HeaderViewHolder from an inflated header
 * layout, and clears them again, as the ButterKnife Unbinder for that holder. The constructor runs
 * when HeaderViewHolder calls ButterKnife.bind. It looks up each view id under the source view and
 * writes the result straight into the holder's package-private fields. unbind drops the holder
 * reference and nulls every field the constructor set, and it may run only once per binding.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.util.FoldTextView;

public class VideoLookTvDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private VideoLookTvDetailAdapter.HeaderViewHolder target;

  public VideoLookTvDetailAdapter$HeaderViewHolder_ViewBinding(
      VideoLookTvDetailAdapter.HeaderViewHolder target, View source) {
    // The holder is kept only so unbind can reach the same fields later.
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent under source or the view has
    // another class, and the message names the quoted field. So the header layout must contain
    // every one of these ids, with matching view classes.
    target.tv_detail_live_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_name, "field 'tv_detail_live_name'", TextView.class);
    target.tv_detail_live_id = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_id, "field 'tv_detail_live_id'", TextView.class);
    target.tv_detail_live_fm = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_fm, "field 'tv_detail_live_fm'", ImageView.class);
    target.tv_detail_live_share = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_share, "field 'tv_detail_live_share'", ImageView.class);
    target.tv_add_product = Utils.findRequiredViewAsType(source, R.id.tv_add_product, "field 'tv_add_product'", TextView.class);
    target.tv_detail_live_bj = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_bj, "field 'tv_detail_live_bj'", TextView.class);
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_none'", LinearLayout.class);
    target.tv_product_count = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tv_product_count'", TextView.class);
    target.tv_product_activity = Utils.findRequiredViewAsType(source, R.id.tv_product_activity, "field 'tv_product_activity'", TextView.class);
    target.tv_product_sx = Utils.findRequiredViewAsType(source, R.id.tv_product_sx, "field 'tv_product_sx'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.tv_product = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tv_product'", TextView.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.lin_tj = Utils.findRequiredViewAsType(source, R.id.lin_tj, "field 'lin_tj'", LinearLayout.class);
    target.fold_textview = Utils.findRequiredViewAsType(source, R.id.fold_textview, "field 'fold_textview'", FoldTextView.class);
    target.tv_liulan = Utils.findRequiredViewAsType(source, R.id.tv_liulan, "field 'tv_liulan'", TextView.class);
    target.tv_shouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tv_shouyi'", TextView.class);
    target.tv_artist_detail = Utils.findRequiredViewAsType(source, R.id.tv_artist_detail, "field 'tv_artist_detail'", TextView.class);
    // view_line is declared as a plain View, so this lookup checks only that the view is present
    // and casts to nothing narrower.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.liner_shouyi = Utils.findRequiredViewAsType(source, R.id.liner_shouyi, "field 'liner_shouyi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoLookTvDetailAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding itself no longer keeps the holder
    // reachable.
    this.target = null;

    // After these assignments, any adapter code that calls a method on one of these fields throws
    // NullPointerException until the holder is bound again.
    target.tv_detail_live_name = null;
    target.tv_detail_live_id = null;
    target.tv_detail_live_fm = null;
    target.tv_detail_live_share = null;
    target.tv_add_product = null;
    target.tv_detail_live_bj = null;
    target.ll_none = null;
    target.tv_product_count = null;
    target.tv_product_activity = null;
    target.tv_product_sx = null;
    target.tv_video = null;
    target.tv_product = null;
    target.iv_no_data = null;
    target.tv_no_data = null;
    target.lin_tj = null;
    target.fold_textview = null;
    target.tv_liulan = null;
    target.tv_shouyi = null;
    target.tv_artist_detail = null;
    target.view_line = null;
    target.liner_shouyi = null;
  }
}
