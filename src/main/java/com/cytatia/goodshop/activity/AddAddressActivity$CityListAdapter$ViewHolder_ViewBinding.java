/*
 * Binds a city-list row holder to its row view. The constructor looks up the `tv` text view and
 * the `iv` image view by id and stores them in the holder. `unbind` clears them, and a second
 * `unbind` throws.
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

public class AddAddressActivity$CityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddAddressActivity.CityListAdapter.ViewHolder target;

  @UiThread
  public AddAddressActivity$CityListAdapter$ViewHolder_ViewBinding(AddAddressActivity.CityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity.CityListAdapter.ViewHolder target = this.target;
    // Clearing target first means only the first unbind call succeeds. Any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.iv = null;
  }
}
