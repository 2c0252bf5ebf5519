/*
 * Binds the 23 views of a LiveProductAdapter product row into a ViewHolder and releases them
 * again. The constructor looks up each view by id under the given root and stores it in the
 * matching holder field, and unbind sets the same fields back to null. The binding holds its
 * reference to the holder only until unbind, so a second unbind call throws.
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

public class LiveProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on this to
   * detect a repeated call.
   */
  private LiveProductAdapter.ViewHolder target;

  public LiveProductAdapter$ViewHolder_ViewBinding(LiveProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each quoted string names the field in the exception thrown when the id is not found under
    // source or the view is not of the requested class, here RoundedImageView.
    target.iv_detail_live_good = Utils.findRequiredViewAsType(source, R.id.iv_detail_live_good, "field 'iv_detail_live_good'", RoundedImageView.class);
    target.tv_detail_live_good_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_name, "field 'tv_detail_live_good_name'", TextView.class);
    target.tv_detail_live_good_kc = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_kc, "field 'tv_detail_live_good_kc'", TextView.class);
    target.tv_detail_live_good_xg = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_xg, "field 'tv_detail_live_good_xg'", TextView.class);
    target.tv_detail_no_vip = Utils.findRequiredViewAsType(source, R.id.tv_detail_no_vip, "field 'tv_detail_no_vip'", TextView.class);
    target.tv_detail_no_vip2 = Utils.findRequiredViewAsType(source, R.id.tv_detail_no_vip2, "field 'tv_detail_no_vip2'", TextView.class);
    target.tv_detail_points_offer = Utils.findRequiredViewAsType(source, R.id.tv_detail_points_offer, "field 'tv_detail_points_offer'", TextView.class);
    target.tv_detail_memberPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_memberPrice, "field 'tv_detail_memberPrice'", TextView.class);
    target.tv_detail_live_good_activity = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_activity, "field 'tv_detail_live_good_activity'", TextView.class);
    target.tv_is_enable = Utils.findRequiredViewAsType(source, R.id.tv_is_enable, "field 'tv_is_enable'", TextView.class);
    // rt_is_enable is requested as a RelativeLayout; the adapter swaps its background according to
    // the product's enable flag.
    target.rt_is_enable = Utils.findRequiredViewAsType(source, R.id.rt_is_enable, "field 'rt_is_enable'", RelativeLayout.class);
    target.tv_product_num = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tv_product_num'", TextView.class);
    target.tv_flag1 = Utils.findRequiredViewAsType(source, R.id.tv_flag1, "field 'tv_flag1'", TextView.class);
    target.lin_flag1 = Utils.findRequiredViewAsType(source, R.id.lin_flag1, "field 'lin_flag1'", LinearLayout.class);
    target.lin_flag2 = Utils.findRequiredViewAsType(source, R.id.lin_flag2, "field 'lin_flag2'", LinearLayout.class);
    target.tv_pre_sale = Utils.findRequiredViewAsType(source, R.id.tv_pre_sale, "field 'tv_pre_sale'", TextView.class);
    target.tv_is_fission = Utils.findRequiredViewAsType(source, R.id.tv_is_fission, "field 'tv_is_fission'", TextView.class);
    target.liner_jj = Utils.findRequiredViewAsType(source, R.id.liner_jj, "field 'liner_jj'", LinearLayout.class);
    // iv_dt is the image that the adapter fills with an animated GIF when getIsExplain returns 1.
    target.iv_dt = Utils.findRequiredViewAsType(source, R.id.iv_dt, "field 'iv_dt'", ImageView.class);
    target.tv_tm = Utils.findRequiredViewAsType(source, R.id.tv_tm, "field 'tv_tm'", TextView.class);
    target.tv_dy = Utils.findRequiredViewAsType(source, R.id.tv_dy, "field 'tv_dy'", TextView.class);
    // liner_tm and liner_dy wrap the two extra price rows, which the adapter shows only when their
    // price is not zero.
    target.liner_tm = Utils.findRequiredViewAsType(source, R.id.liner_tm, "field 'liner_tm'", LinearLayout.class);
    target.liner_dy = Utils.findRequiredViewAsType(source, R.id.liner_dy, "field 'liner_dy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local lets the binding drop its own reference before the holder
    // fields are cleared.
    LiveProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so any later use of these views through the holder throws
    // NullPointerException.
    target.iv_detail_live_good = null;
    target.tv_detail_live_good_name = null;
    target.tv_detail_live_good_kc = null;
    target.tv_detail_live_good_xg = null;
    target.tv_detail_no_vip = null;
    target.tv_detail_no_vip2 = null;
    target.tv_detail_points_offer = null;
    target.tv_detail_memberPrice = null;
    target.tv_detail_live_good_activity = null;
    target.tv_is_enable = null;
    target.rt_is_enable = null;
    target.tv_product_num = null;
    target.tv_flag1 = null;
    target.lin_flag1 = null;
    target.lin_flag2 = null;
    target.tv_pre_sale = null;
    target.tv_is_fission = null;
    target.liner_jj = null;
    target.iv_dt = null;
    target.tv_tm = null;
    target.tv_dy = null;
    target.liner_tm = null;
    target.liner_dy = null;
  }
}
