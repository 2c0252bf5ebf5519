/*
 * Binds the twenty views of one product row in the live-room detail list to the fields of a
 * LiveRoomDetailAdapter.ViewHolder and later clears them. The constructor resolves each field by
 * resource id in the row's view and casts it to the declared type, including a RoundedImageView
 * for the product picture, several TextViews and three LinearLayouts plus a RelativeLayout.
 * unbind() hands the reverse step to the same object: it may run once and then nulls every bound
 * field. State is only the target reference, which marks whether the bindings are still live.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class LiveRoomDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The row holder being filled; null after unbind(), which is what the second-call check relies
   * on.
   */
  private LiveRoomDetailAdapter.ViewHolder target;

  /**
   * Every field listed here must exist in the row layout with a compatible type;
   * findRequiredViewAsType raises an error at bind time otherwise, naming the field from the
   * quoted string.
   */
  @UiThread
  public LiveRoomDetailAdapter$ViewHolder_ViewBinding(LiveRoomDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The product image is bound as a RoundedImageView, so the layout must declare that class
    // under this id or the type check fails.
    target.iv_detail_live_good = Utils.findRequiredViewAsType(source, R.id.iv_detail_live_good, "field 'iv_detail_live_good'", RoundedImageView.class);
    target.tv_detail_live_good_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_name, "field 'tv_detail_live_good_name'", TextView.class);
    target.tv_detail_live_good_kc = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_kc, "field 'tv_detail_live_good_kc'", TextView.class);
    target.tv_detail_live_good_xg = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_xg, "field 'tv_detail_live_good_xg'", TextView.class);
    target.tv_detail_no_vip = Utils.findRequiredViewAsType(source, R.id.tv_detail_no_vip, "field 'tv_detail_no_vip'", TextView.class);
    target.tv_detail_points_offer = Utils.findRequiredViewAsType(source, R.id.tv_detail_points_offer, "field 'tv_detail_points_offer'", TextView.class);
    target.tv_is_enable = Utils.findRequiredViewAsType(source, R.id.tv_is_enable, "field 'tv_is_enable'", TextView.class);
    target.rt_is_enable = Utils.findRequiredViewAsType(source, R.id.rt_is_enable, "field 'rt_is_enable'", RelativeLayout.class);
    target.tv_delete_product = Utils.findRequiredViewAsType(source, R.id.tv_delete_product, "field 'tv_delete_product'", TextView.class);
    target.tv_product_num = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tv_product_num'", TextView.class);
    target.tv_flag1 = Utils.findRequiredViewAsType(source, R.id.tv_flag1, "field 'tv_flag1'", TextView.class);
    target.tv_pre_sale = Utils.findRequiredViewAsType(source, R.id.tv_pre_sale, "field 'tv_pre_sale'", TextView.class);
    target.tv_is_fission = Utils.findRequiredViewAsType(source, R.id.tv_is_fission, "field 'tv_is_fission'", TextView.class);
    target.tv_sale_tm = Utils.findRequiredViewAsType(source, R.id.tv_sale_tm, "field 'tv_sale_tm'", TextView.class);
    target.tv_sale_dy = Utils.findRequiredViewAsType(source, R.id.tv_sale_dy, "field 'tv_sale_dy'", TextView.class);
    // The three LinearLayout ids are bound even though the adapter shown only changes the
    // visibility of liner_dy.
    target.liner_tm = Utils.findRequiredViewAsType(source, R.id.liner_tm, "field 'liner_tm'", LinearLayout.class);
    target.liner_dy = Utils.findRequiredViewAsType(source, R.id.liner_dy, "field 'liner_dy'", LinearLayout.class);
    target.liner_tm_dy = Utils.findRequiredViewAsType(source, R.id.liner_tm_dy, "field 'liner_tm_dy'", LinearLayout.class);
    target.tv_sale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tv_sale'", TextView.class);
    target.tv_th = Utils.findRequiredViewAsType(source, R.id.tv_th, "field 'tv_th'", TextView.class);
  }

  /**
   * Runs once per binding; a second call throws IllegalStateException because target has already
   * been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveRoomDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the guard above trip on any later call.
    this.target = null;

    target.iv_detail_live_good = null;
    target.tv_detail_live_good_name = null;
    target.tv_detail_live_good_kc = null;
    target.tv_detail_live_good_xg = null;
    target.tv_detail_no_vip = null;
    target.tv_detail_points_offer = null;
    target.tv_is_enable = null;
    target.rt_is_enable = null;
    target.tv_delete_product = null;
    target.tv_product_num = null;
    target.tv_flag1 = null;
    target.tv_pre_sale = null;
    target.tv_is_fission = null;
    target.tv_sale_tm = null;
    target.tv_sale_dy = null;
    target.liner_tm = null;
    target.liner_dy = null;
    target.liner_tm_dy = null;
    target.tv_sale = null;
    target.tv_th = null;
  }
}
