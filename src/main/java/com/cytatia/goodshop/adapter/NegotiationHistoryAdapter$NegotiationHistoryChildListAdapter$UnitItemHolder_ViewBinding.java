/*
 * Links the image view of one refund-image grid cell to its holder field and releases that link
 * again. The constructor looks up iv_shop in the inflated cell view and stores it on the holder.
 * unbind clears both that field and the stored holder reference, so a second unbind call fails.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class NegotiationHistoryAdapter$NegotiationHistoryChildListAdapter$UnitItemHolder_ViewBinding implements Unbinder {
  private NegotiationHistoryAdapter.NegotiationHistoryChildListAdapter.UnitItemHolder target;

  public NegotiationHistoryAdapter$NegotiationHistoryChildListAdapter$UnitItemHolder_ViewBinding(
      NegotiationHistoryAdapter.NegotiationHistoryChildListAdapter.UnitItemHolder target,
      View source) {
    this.target = target;

    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    NegotiationHistoryAdapter.NegotiationHistoryChildListAdapter.UnitItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_shop = null;
  }
}
