/*
 * Connects a ShareIncomeListAdapter.ViewHolder to the views of one list item. The constructor
 * finds three required child views by resource id, casts them to the field types and stores them
 * in the holder. unbind clears those fields again.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class ShareIncomeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareIncomeListAdapter.ViewHolder target;

  @UiThread
  public ShareIncomeListAdapter$ViewHolder_ViewBinding(ShareIncomeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", RoundedImageView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", RoundedImageView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareIncomeListAdapter.ViewHolder target = this.target;
    // Target is set to null on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_share = null;
    target.iv_code = null;
    target.tv_btn = null;
  }
}
