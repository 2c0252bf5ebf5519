/*
 * Wires a BankcardListAdapter.ViewHolder to the image view and three text views of a bank card
 * row, then releases them. Construction fills every field from the source view, and unbind sets
 * them back to null.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class BankcardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BankcardListAdapter.ViewHolder target;

  @UiThread
  public BankcardListAdapter$ViewHolder_ViewBinding(BankcardListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The required lookup fails fast if iv_bank is missing or is not an ImageView.
    target.iv_bank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'iv_bank'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_loc = Utils.findRequiredViewAsType(source, R.id.tv_bank_loc, "field 'tv_bank_loc'", TextView.class);
    target.tv_bank_id = Utils.findRequiredViewAsType(source, R.id.tv_bank_id, "field 'tv_bank_id'", TextView.class);
  }

  @Override
  public void unbind() {
    BankcardListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bank = null;
    target.tv_bank_name = null;
    target.tv_bank_loc = null;
    target.tv_bank_id = null;
  }
}
