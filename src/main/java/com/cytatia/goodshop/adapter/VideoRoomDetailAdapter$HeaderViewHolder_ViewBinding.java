/*
 * Connects the views of VideoRoomDetailAdapter's header row to the fields of a HeaderViewHolder.
 * The constructor looks up each view by id in the inflated header and stores it, cast to its
 * expected type, in the holder's matching field. unbind later sets each of those fields back to
 * null and can run only once. The ids and field names here must stay in step with the holder's
 * @BindView annotations.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

/**
 * The class name must stay the holder's binary name plus _ViewBinding, because
 * ButterKnife.bind(this, itemView) in HeaderViewHolder finds the binding class by that name.
 */
public class VideoRoomDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value means the bindings
   * have already been released.
   */
  private VideoRoomDetailAdapter.HeaderViewHolder target;

  @UiThread
  public VideoRoomDetailAdapter$HeaderViewHolder_ViewBinding(
      VideoRoomDetailAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. ButterKnife
    // throws if the id is absent, and the quoted field name appears in that error. All 17 header
    // fields are filled here.
    target.tv_detail_live_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_name, "field 'tv_detail_live_name'", TextView.class);
    target.tv_detail_live_id = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_id, "field 'tv_detail_live_id'", TextView.class);
    target.tv_detail_live_fm = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_fm, "field 'tv_detail_live_fm'", ImageView.class);
    target.tv_detail_live_share = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_share, "field 'tv_detail_live_share'", ImageView.class);
    target.tv_detail_mm_share = Utils.findRequiredViewAsType(source, R.id.tv_detail_mm_share, "field 'tv_detail_mm_share'", ImageView.class);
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
    target.tv_product_sort = Utils.findRequiredViewAsType(source, R.id.tv_product_sort, "field 'tv_product_sort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRoomDetailAdapter.HeaderViewHolder target = this.target;
    // A second unbind call fails here, so each binding object releases its holder at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so an exception part-way through
    // still leaves the binding marked as used.
    this.target = null;

    target.tv_detail_live_name = null;
    target.tv_detail_live_id = null;
    target.tv_detail_live_fm = null;
    target.tv_detail_live_share = null;
    target.tv_detail_mm_share = null;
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
    target.tv_product_sort = null;
  }
}
