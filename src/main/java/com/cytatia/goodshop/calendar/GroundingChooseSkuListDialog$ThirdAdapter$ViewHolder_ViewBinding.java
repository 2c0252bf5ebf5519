/*
 * Connects a ThirdAdapter row holder to its row views: the constructor finds ll, view and tv by id
 * in source and stores them in the holder, and unbind sets them back to null.
 */
package com.cytatia.goodshop.calendar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class GroundingChooseSkuListDialog$ThirdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroundingChooseSkuListDialog.ThirdAdapter.ViewHolder target;

  public GroundingChooseSkuListDialog$ThirdAdapter$ViewHolder_ViewBinding(
      GroundingChooseSkuListDialog.ThirdAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // findRequiredView only checks that the id exists, because the field's plain View type needs
    // no cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    GroundingChooseSkuListDialog.ThirdAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.view = null;
    target.tv = null;
  }
}
