/*
 * Binds the six annotated view fields of WithdrawOrderListFragment from an inflated view and
 * clears them again. The constructor looks up every id, and unbind sets each field back to null.
 * Once unbound, the binding cannot be reused.
 */
package com.cytatia.goodshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class WithdrawOrderListFragment_ViewBinding implements Unbinder {
  private WithdrawOrderListFragment target;

  @UiThread
  public WithdrawOrderListFragment_ViewBinding(WithdrawOrderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type, and
    // the quoted field name is used in that error.
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.iv_notfound = Utils.findRequiredViewAsType(source, R.id.iv_notfound, "field 'iv_notfound'", ImageView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.nsc = Utils.findRequiredViewAsType(source, R.id.nsc, "field 'nsc'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawOrderListFragment target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so unbind runs at most once per
    // binding.
    this.target = null;

    target.llNone = null;
    target.iv_notfound = null;
    target.tv_notfound = null;
    target.recyclerView = null;
    target.ptrMain = null;
    target.nsc = null;
  }
}
