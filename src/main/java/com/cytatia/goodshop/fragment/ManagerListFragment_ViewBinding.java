/*
 * Binds six views from the ManagerListFragment layout into the fragment's fields, with no click
 * handlers. unbind nulls them again so the fragment releases its views. Each lookup requires the
 * id to be present with the stated view type.
 */
package com.cytatia.goodshop.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ManagerListFragment_ViewBinding implements Unbinder {
  private ManagerListFragment target;

  public ManagerListFragment_ViewBinding(ManagerListFragment target, View source) {
    // target is kept only so unbind knows whose fields to clear, and nulling it there marks the
    // binding as spent.
    this.target = target;

    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.iv_notfound = Utils.findRequiredViewAsType(source, R.id.iv_notfound, "field 'iv_notfound'", ImageView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.ll_have = Utils.findRequiredViewAsType(source, R.id.ll_have, "field 'll_have'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManagerListFragment target = this.target;
    // A second unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNone = null;
    target.iv_notfound = null;
    target.tv_notfound = null;
    target.recyclerView = null;
    target.ptrMain = null;
    target.ll_have = null;
  }
}
