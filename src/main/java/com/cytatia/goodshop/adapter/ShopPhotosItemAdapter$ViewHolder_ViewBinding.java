/*
 * Binds the five views of a ShopPhotosItemAdapter.ViewHolder by finding each one by ID in the
 * row's root view and checking its type, and clears them again on unbind. The constructor fills
 * the holder's fields before the adapter reads them. unbind clears its own target first, so a
 * second call throws instead of clearing twice.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ShopPhotosItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopPhotosItemAdapter.ViewHolder target;

  @UiThread
  public ShopPhotosItemAdapter$ViewHolder_ViewBinding(ShopPhotosItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is missing or the view has another type, so
    // the row layout must contain all five views.
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.iconDelete = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'iconDelete'", ImageView.class);
    target.rl_iv = Utils.findRequiredViewAsType(source, R.id.rl_iv, "field 'rl_iv'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPhotosItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAdd = null;
    target.iconDelete = null;
    target.rl_iv = null;
    target.tvNum = null;
    target.ivShop = null;
  }
}
