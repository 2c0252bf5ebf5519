/*
 * Connects a ShopSpecEditAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks up each required view by id in source and stores it into the matching holder field, and
 * unbind later sets those same fields to null. The constructor must run before the holder's view
 * fields are read, and unbind can succeed only once per instance.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ShopSpecEditAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ShopSpecEditAdapter.ViewHolder target;

  public ShopSpecEditAdapter$ViewHolder_ViewBinding(ShopSpecEditAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with a message naming the field when the id is missing from source or the
    // view has another class, so a layout lacking any of these ids never yields a half-filled
    // holder.
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", ImageView.class);
    target.etXsj = Utils.findRequiredViewAsType(source, R.id.et_xsj, "field 'etXsj'", EditText.class);
    target.etScj = Utils.findRequiredViewAsType(source, R.id.et_scj, "field 'etScj'", EditText.class);
    target.etCbj = Utils.findRequiredViewAsType(source, R.id.et_cbj, "field 'etCbj'", EditText.class);
    target.etKc = Utils.findRequiredViewAsType(source, R.id.et_kc, "field 'etKc'", EditText.class);
    target.etKg = Utils.findRequiredViewAsType(source, R.id.et_kg, "field 'etKg'", EditText.class);
    target.etTg = Utils.findRequiredViewAsType(source, R.id.et_tg, "field 'etTg'", EditText.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.rlIv = Utils.findRequiredViewAsType(source, R.id.rl_iv, "field 'rlIv'", RelativeLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopSpecEditAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call reaches the exception above
    // instead of clearing the fields again.
    this.target = null;

    target.tvOpen = null;
    target.cb = null;
    target.etXsj = null;
    target.etScj = null;
    target.etCbj = null;
    target.etKc = null;
    target.etKg = null;
    target.etTg = null;
    target.ivClose = null;
    target.ivShop = null;
    target.rlIv = null;
    target.llNone = null;
    target.tvSpec = null;
  }
}
