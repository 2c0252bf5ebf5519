/*
 * Binds the six view fields of AddressManageListAdapter.ViewHolder to views of the same ids in an
 * address row, and releases them on unbind. Every lookup is required, so a missing id or wrong
 * view class throws as soon as the holder is built. Unbind may run only once.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class AddressManageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressManageListAdapter.ViewHolder target;

  public AddressManageListAdapter$ViewHolder_ViewBinding(AddressManageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each field name is passed as the error description, so a failed lookup reports which field
    // could not be bound.
    target.iv_product_choose = Utils.findRequiredViewAsType(source, R.id.iv_product_choose, "field 'iv_product_choose'", ImageView.class);
    target.tv_address_edit = Utils.findRequiredViewAsType(source, R.id.tv_address_edit, "field 'tv_address_edit'", TextView.class);
    target.tv_address_delete = Utils.findRequiredViewAsType(source, R.id.tv_address_delete, "field 'tv_address_delete'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes any repeated unbind throw IllegalStateException instead of
    // nulling fields again.
    AddressManageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_product_choose = null;
    target.tv_address_edit = null;
    target.tv_address_delete = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
  }
}
