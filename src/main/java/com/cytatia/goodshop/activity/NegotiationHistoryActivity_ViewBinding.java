/*
 * Connects NegotiationHistoryActivity to its layout by finding the list, the refresh frame and the
 * empty view and storing them in the activity's fields. It also routes clicks on iv_back to
 * onViewClicked. unbind clears those fields and the click listener, and it throws if called a
 * second time.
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

public class NegotiationHistoryActivity_ViewBinding implements Unbinder {
  private NegotiationHistoryActivity target;

  private View ivBackView;

  @UiThread
  public NegotiationHistoryActivity_ViewBinding(NegotiationHistoryActivity target) {
    // Using the decor view lets the lookup cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NegotiationHistoryActivity_ViewBinding(final NegotiationHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout mismatch
    // surfaces at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Debounced, so rapid repeated taps on back collapse into a single onViewClicked call.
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
    NegotiationHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ptrMain = null;
    target.llNone = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
