/*
 * Binds the promotion list row's child views to the ViewHolder's fields and later releases them.
 * The constructor looks up each view by id inside the inflated row and assigns it to the matching
 * field. unbind() nulls the same fields and works once per binding object. Each lookup goes
 * through Butter Knife's required-view helpers, which throw with the given field description when
 * the id is not found in the row.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class MyPromotionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind() runs; null afterwards marks the bindings as cleared.
   */
  private MyPromotionListAdapter.ViewHolder target;

  public MyPromotionListAdapter$ViewHolder_ViewBinding(MyPromotionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The fourth argument is the description Butter Knife uses in its error if the view is missing
    // or is not a TextView.
    target.tv_rename = Utils.findRequiredViewAsType(source, R.id.tv_rename, "field 'tv_rename'", TextView.class);
    target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    target.tv_detail_promotion = Utils.findRequiredViewAsType(source, R.id.tv_detail_promotion, "field 'tv_detail_promotion'", TextView.class);
    // Fetched as a plain View, so no type check is made for this field.
    target.view_line_flag = Utils.findRequiredView(source, R.id.view_line_flag, "field 'view_line_flag'");
    target.tv_dzf = Utils.findRequiredViewAsType(source, R.id.tv_dzf, "field 'tv_dzf'", TextView.class);
    target.tv_dzf_str = Utils.findRequiredViewAsType(source, R.id.tv_dzf_str, "field 'tv_dzf_str'", TextView.class);
    target.tv_single_price = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tv_single_price'", TextView.class);
    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
    target.tv_expiration_time = Utils.findRequiredViewAsType(source, R.id.tv_expiration_time, "field 'tv_expiration_time'", TextView.class);
    target.tv_reason_forreview = Utils.findRequiredViewAsType(source, R.id.tv_reason_forreview, "field 'tv_reason_forreview'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_promotion_state_str = Utils.findRequiredViewAsType(source, R.id.tv_promotion_state_str, "field 'tv_promotion_state_str'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPromotionListAdapter.ViewHolder target = this.target;
    // A second unbind() call on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above catches any later call.
    this.target = null;

    target.tv_rename = null;
    target.tv_choose = null;
    target.tv_detail_promotion = null;
    target.view_line_flag = null;
    target.tv_dzf = null;
    target.tv_dzf_str = null;
    target.tv_single_price = null;
    target.tv_createtime = null;
    target.tv_expiration_time = null;
    target.tv_reason_forreview = null;
    target.tv_pay = null;
    target.tv_promotion_state_str = null;
  }
}
