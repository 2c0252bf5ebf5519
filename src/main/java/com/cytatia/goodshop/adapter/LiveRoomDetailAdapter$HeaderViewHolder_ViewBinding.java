/*
 * Binds the thirteen header views of the live-room detail list to the fields of a
 * LiveRoomDetailAdapter.HeaderViewHolder and later clears them. The constructor looks up each view
 * by resource id in the inflated header layout and stores it straight into the holder's
 * package-visible fields. unbind() reverses this once, nulling every field so the holder no longer
 * points at the views. The pair must be used in order: construct, then unbind at most once.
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
 * Implements ButterKnife's Unbinder, so whoever keeps the returned instance can release the header
 * holder's view references later.
 */
public class LiveRoomDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; set to null by unbind() and used there to detect a second call.
   */
  private LiveRoomDetailAdapter.HeaderViewHolder target;

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which fails at bind time if the id is
   * absent from source or the view is not the expected class. The quoted field name is only used
   * in that error message.
   */
  @UiThread
  public LiveRoomDetailAdapter$HeaderViewHolder_ViewBinding(
      LiveRoomDetailAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.tv_detail_live_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_name, "field 'tv_detail_live_name'", TextView.class);
    target.tv_detail_live_id = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_id, "field 'tv_detail_live_id'", TextView.class);
    target.tv_detail_live_start_time = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_start_time, "field 'tv_detail_live_start_time'", TextView.class);
    target.tv_detail_live_fm = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_fm, "field 'tv_detail_live_fm'", ImageView.class);
    target.tv_detail_live_share = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_share, "field 'tv_detail_live_share'", ImageView.class);
    target.tv_detail_mm_share = Utils.findRequiredViewAsType(source, R.id.tv_detail_mm_share, "field 'tv_detail_mm_share'", ImageView.class);
    target.tv_add_product = Utils.findRequiredViewAsType(source, R.id.tv_add_product, "field 'tv_add_product'", TextView.class);
    target.tv_detail_live_bj = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_bj, "field 'tv_detail_live_bj'", TextView.class);
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_none'", LinearLayout.class);
    target.tv_product_count = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tv_product_count'", TextView.class);
    target.tv_product_activity = Utils.findRequiredViewAsType(source, R.id.tv_product_activity, "field 'tv_product_activity'", TextView.class);
    target.tv_product_sx = Utils.findRequiredViewAsType(source, R.id.tv_product_sx, "field 'tv_product_sx'", TextView.class);
    target.tv_product_sort = Utils.findRequiredViewAsType(source, R.id.tv_product_sort, "field 'tv_product_sort'", TextView.class);
  }

  /**
   * Throws IllegalStateException when called a second time, because target is cleared on the first
   * call.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveRoomDetailAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind() fails fast instead of nulling an already
    // released holder.
    this.target = null;

    target.tv_detail_live_name = null;
    target.tv_detail_live_id = null;
    target.tv_detail_live_start_time = null;
    target.tv_detail_live_fm = null;
    target.tv_detail_live_share = null;
    target.tv_detail_mm_share = null;
    target.tv_add_product = null;
    target.tv_detail_live_bj = null;
    target.ll_none = null;
    target.tv_product_count = null;
    target.tv_product_activity = null;
    target.tv_product_sx = null;
    target.tv_product_sort = null;
  }
}
