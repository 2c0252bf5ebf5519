/*
 * Binds every view field of ProductEditAdapter.ViewHolder to its view inside an inflated row, and
 * later clears those fields. ButterKnife.bind in the holder's constructor reaches this class. The
 * constructor looks up each id in the source view and casts it to the field's type. unbind nulls
 * the same fields and the stored target, and it may run only once per binding.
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

public class ProductEditAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private ProductEditAdapter.ViewHolder target;

  public ProductEditAdapter$ViewHolder_ViewBinding(ProductEditAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is missing from the row layout or
    // the view has a different type. The quoted field name is used in that error message.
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
    target.iv_scan_dt = Utils.findRequiredViewAsType(source, R.id.iv_scan_dt, "field 'iv_scan_dt'", ImageView.class);
    target.tv_explaining = Utils.findRequiredViewAsType(source, R.id.tv_explaining, "field 'tv_explaining'", TextView.class);
    target.tv_cancel_explain = Utils.findRequiredViewAsType(source, R.id.tv_cancel_explain, "field 'tv_cancel_explain'", TextView.class);
    target.tv_push = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'tv_push'", TextView.class);
    target.tv_sale_tm = Utils.findRequiredViewAsType(source, R.id.tv_sale_tm, "field 'tv_sale_tm'", TextView.class);
    target.tv_sale_dy = Utils.findRequiredViewAsType(source, R.id.tv_sale_dy, "field 'tv_sale_dy'", TextView.class);
    target.tv_sale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tv_sale'", TextView.class);
    target.liner_tm = Utils.findRequiredViewAsType(source, R.id.liner_tm, "field 'liner_tm'", LinearLayout.class);
    target.liner_dy = Utils.findRequiredViewAsType(source, R.id.liner_dy, "field 'liner_dy'", LinearLayout.class);
    target.liner_tm_dy = Utils.findRequiredViewAsType(source, R.id.liner_tm_dy, "field 'liner_tm_dy'", RelativeLayout.class);
    target.tv_th = Utils.findRequiredViewAsType(source, R.id.tv_th, "field 'tv_th'", TextView.class);
  }

  /**
   * Releases the holder's view references so they no longer point at the row's views once the
   * binding is discarded.
   */
  @Override
  public void unbind() {
    ProductEditAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding itself stops holding the holder.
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
    target.iv_scan_dt = null;
    target.tv_explaining = null;
    target.tv_cancel_explain = null;
    target.tv_push = null;
    target.tv_sale_tm = null;
    target.tv_sale_dy = null;
    target.tv_sale = null;
    target.liner_tm = null;
    target.liner_dy = null;
    target.liner_tm_dy = null;
    target.tv_th = null;
  }
}
