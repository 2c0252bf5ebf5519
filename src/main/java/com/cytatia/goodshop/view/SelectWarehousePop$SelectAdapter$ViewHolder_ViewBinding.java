/*
 * Binds the holder's tv and ll fields to the views with ids tv and ll in an inflated item, and
 * clears them again on unbind.
 */
package com.cytatia.goodshop.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class SelectWarehousePop$SelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectWarehousePop.SelectAdapter.ViewHolder target;

  public SelectWarehousePop$SelectAdapter$ViewHolder_ViewBinding(SelectWarehousePop.SelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the view is missing or has another type, naming the field in the
    // message.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectWarehousePop.SelectAdapter.ViewHolder target = this.target;
    // Unbind works only once, because target is nulled; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.ll = null;
  }
}
