/*
 * Attaches a ShopSpecItemAdapter.ViewHolder to the views of one row. The constructor looks up the
 * add area, input field, delete icon and edit area by id and stores them in the holder. unbind
 * clears them. A missing or wrongly typed view makes the constructor throw. A second call to
 * unbind throws IllegalStateException.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ShopSpecItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already cleared.
   */
  private ShopSpecItemAdapter.ViewHolder target;

  public ShopSpecItemAdapter$ViewHolder_ViewBinding(ShopSpecItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted description appears only in the exception message when the lookup fails.
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.iconDelete = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'iconDelete'", ImageView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopSpecItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeat call to unbind fails at the check above.
    this.target = null;

    target.llAdd = null;
    target.etInput = null;
    target.iconDelete = null;
    target.llEdit = null;
  }
}
