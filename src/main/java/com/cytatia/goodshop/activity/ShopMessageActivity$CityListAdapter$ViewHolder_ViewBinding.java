/*
 * ButterKnife binding for a city list row: the constructor finds tv and iv in the row view and
 * fails at once if either id is missing or has another view type. unbind nulls both fields and may
 * run only once per binding.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ShopMessageActivity$CityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, so a second unbind is detected here and throws.
   */
  private ShopMessageActivity.CityListAdapter.ViewHolder target;

  @UiThread
  public ShopMessageActivity$CityListAdapter$ViewHolder_ViewBinding(ShopMessageActivity.CityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMessageActivity.CityListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.iv = null;
  }
}
