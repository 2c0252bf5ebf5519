/*
 * Binds a DialogFirstAdapter.ViewHolder's ll, view and tv fields to their views in the item
 * layout, and clears them in unbind, which throws IllegalStateException on a second call.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class DialogFirstAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogFirstAdapter.ViewHolder target;

  public DialogFirstAdapter$ViewHolder_ViewBinding(DialogFirstAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // The view field is a plain View, so it is looked up without a type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogFirstAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.view = null;
    target.tv = null;
  }
}
