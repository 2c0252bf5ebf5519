/*
 * Binds the container, marker view and label of a list-row holder to one inflated row and clears
 * them on unbind. A second unbind throws because target is cleared first.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class SecondAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecondAdapter.ViewHolder target;

  public SecondAdapter$ViewHolder_ViewBinding(SecondAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the row layout lacks the id or
    // the view has another type.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.view = null;
    target.tv = null;
  }
}
