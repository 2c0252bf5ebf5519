/*
 * Binds the recyclerView field of a DataRequestActivity to the R.id.recycler_view view found under
 * a root view, which defaults to the window's decor view. unbind clears the field again, and a
 * second unbind throws IllegalStateException.
 */
package com.cytatia.goodshop.activity;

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

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomUltimateRecyclerview.class);
  }

  @Override
  public void unbind() {
    DataRequestActivity target = this.target;
    // target is nulled on the first unbind, so this check rejects every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
