/*
 * Binds a CityListAdapter row holder's tv and iv fields to the row views with the same ids, and on
 * unbind releases the holder and clears both fields.
 */
package com.cytatia.goodshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class BaseMessageActivity$CityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseMessageActivity.CityListAdapter.ViewHolder target;

  public BaseMessageActivity$CityListAdapter$ViewHolder_ViewBinding(BaseMessageActivity.CityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseMessageActivity.CityListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding instance can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.iv = null;
  }
}
