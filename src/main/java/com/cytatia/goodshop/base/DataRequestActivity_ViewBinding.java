/*
 * Binds DataRequestActivity's recyclerView to the view with id recycler_view, searching the
 * activity's decor view unless a source view is given, and clears the field again on unbind.
 */
package com.cytatia.goodshop.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.CustomUltimateRecyclerview;
import com.cytatia.goodshop.R;

public class DataRequestActivity_ViewBinding implements Unbinder {
  private DataRequestActivity target;

  public DataRequestActivity_ViewBinding(DataRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataRequestActivity_ViewBinding(DataRequestActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type, instead of leaving recyclerView null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomUltimateRecyclerview.class);
  }

  @Override
  public void unbind() {
    DataRequestActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
