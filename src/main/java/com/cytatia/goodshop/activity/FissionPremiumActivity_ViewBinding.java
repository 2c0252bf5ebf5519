/*
 * Binds FissionPremiumActivity's list, refresh layout and empty view from the given root. It wires
 * iv_back to onViewClicked through a debouncing click listener. unbind nulls those fields and
 * removes the listener, and it throws if called a second time.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FissionPremiumActivity_ViewBinding implements Unbinder {
  private FissionPremiumActivity target;

  /**
   * Kept only so unbind can detach its click listener; the activity has no field for this view.
   */
  private View ivBackView;

  @UiThread
  public FissionPremiumActivity_ViewBinding(FissionPremiumActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FissionPremiumActivity_ViewBinding(final FissionPremiumActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    // Found untyped because only a click listener is attached to it, not a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FissionPremiumActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch an already cleared listener
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ptrMain = null;
    target.llNone = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
