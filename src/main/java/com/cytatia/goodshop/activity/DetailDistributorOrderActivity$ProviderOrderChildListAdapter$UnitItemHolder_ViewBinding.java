/*
 * Binds the views of one order-item row to a UnitItemHolder and later lets go of them. The
 * constructor looks up each view by id inside the row's root view and stores it in the matching
 * holder field. unbind clears those fields and the stored target, and it can succeed only once per
 * binding object.
 */
package com.cytatia.goodshop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class DetailDistributorOrderActivity$ProviderOrderChildListAdapter$UnitItemHolder_ViewBinding implements Unbinder {
  private DetailDistributorOrderActivity.ProviderOrderChildListAdapter.UnitItemHolder target;

  /**
   * Each lookup fails with an error that names the holder field if source has no view with that id
   * or the view is not of the requested type, so the row layout must contain all fourteen views.
   */
  public DetailDistributorOrderActivity$ProviderOrderChildListAdapter$UnitItemHolder_ViewBinding(DetailDistributorOrderActivity.ProviderOrderChildListAdapter.UnitItemHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_color_size = Utils.findRequiredViewAsType(source, R.id.tv_color_size, "field 'tv_color_size'", TextView.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", RoundedImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_distributionRewards = Utils.findRequiredViewAsType(source, R.id.tv_distributionRewards, "field 'tv_distributionRewards'", TextView.class);
    target.tv_back_money = Utils.findRequiredViewAsType(source, R.id.tv_back_money, "field 'tv_back_money'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_no_not = Utils.findRequiredViewAsType(source, R.id.tv_no_not, "field 'tv_no_not'", TextView.class);
    target.tk_state = Utils.findRequiredViewAsType(source, R.id.tk_state, "field 'tk_state'", TextView.class);
    target.tv_pre_sale_time = Utils.findRequiredViewAsType(source, R.id.tv_pre_sale_time, "field 'tv_pre_sale_time'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the holder fields can still
    // be reached below.
    DetailDistributorOrderActivity.ProviderOrderChildListAdapter.UnitItemHolder target = this.target;
    // A second call to unbind finds target already null and throws here instead of clearing
    // anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null stops the holder from keeping references to the row's
    // views once the binding is released.
    target.tv_name = null;
    target.tv_color_size = null;
    target.user_head = null;
    target.tv_price = null;
    target.tv_amount = null;
    target.tv_distributionRewards = null;
    target.tv_back_money = null;
    target.tv_pay_price = null;
    target.ll2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_no_not = null;
    target.tk_state = null;
    target.tv_pre_sale_time = null;
  }
}
