/*
 * Binds the name and freight-note text views of a freight-template row holder to one inflated row
 * and clears them on unbind. A second unbind throws because target is cleared first.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class SelectTemplateFreightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectTemplateFreightAdapter.ViewHolder target;

  public SelectTemplateFreightAdapter$ViewHolder_ViewBinding(
      SelectTemplateFreightAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws an exception quoting the field text if the row lacks the id or the view is not a
    // TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectTemplateFreightAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_msg = null;
  }
}
