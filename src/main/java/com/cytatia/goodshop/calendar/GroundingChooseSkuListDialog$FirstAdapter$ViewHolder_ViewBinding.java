/*
 * Connects a FirstAdapter row holder to its row views: the constructor finds ll, view and tv by id
 * in source and stores them in the holder, and unbind sets them back to null.
 */
package com.cytatia.goodshop.calendar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class GroundingChooseSkuListDialog$FirstAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroundingChooseSkuListDialog.FirstAdapter.ViewHolder target;

  public GroundingChooseSkuListDialog$FirstAdapter$ViewHolder_ViewBinding(
      GroundingChooseSkuListDialog.FirstAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view has another type, so a row layout
    // lacking any of the three ids fails as soon as a holder is created.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    GroundingChooseSkuListDialog.FirstAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.view = null;
    target.tv = null;
  }
}
