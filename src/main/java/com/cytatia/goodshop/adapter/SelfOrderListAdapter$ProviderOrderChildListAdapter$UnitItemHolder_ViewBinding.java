/*
 * Binds the nine child views of one goods row in the order child list to the fields of its
 * UnitItemHolder, and clears them again. The constructor looks up each view by id in the row's
 * view and fails if one is absent or of another type. unbind drops the holder link and every view
 * field, and a second call throws.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class SelfOrderListAdapter$ProviderOrderChildListAdapter$UnitItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private SelfOrderListAdapter.ProviderOrderChildListAdapter.UnitItemHolder target;

  @UiThread
  public SelfOrderListAdapter$ProviderOrderChildListAdapter$UnitItemHolder_ViewBinding(SelfOrderListAdapter.ProviderOrderChildListAdapter.UnitItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view is
    // not of the given class; the quoted field name appears in that error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_color_size = Utils.findRequiredViewAsType(source, R.id.tv_color_size, "field 'tv_color_size'", TextView.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", RoundedImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_rmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tv_rmb'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_no_not = Utils.findRequiredViewAsType(source, R.id.tv_no_not, "field 'tv_no_not'", TextView.class);
    target.tk_state = Utils.findRequiredViewAsType(source, R.id.tk_state, "field 'tk_state'", TextView.class);
    target.tv_pre_sale_time = Utils.findRequiredViewAsType(source, R.id.tv_pre_sale_time, "field 'tv_pre_sale_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfOrderListAdapter.ProviderOrderChildListAdapter.UnitItemHolder target = this.target;
    // The field is read and then nulled before the views are cleared, so a second call fails with
    // IllegalStateException instead of clearing a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_color_size = null;
    target.user_head = null;
    target.tv_price = null;
    target.tv_rmb = null;
    target.tv_amount = null;
    target.tv_no_not = null;
    target.tk_state = null;
    target.tv_pre_sale_time = null;
  }
}
