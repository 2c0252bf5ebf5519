/*
 * Links TransactionActivity to its layout: each field is looked up by id and cast, and clicks on
 * the type label and back button are routed to onViewClicked. unbind nulls those fields and
 * removes the listeners.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TransactionActivity_ViewBinding implements Unbinder {
  private TransactionActivity target;

  private View tvLiveStateView;
  private View ivBackView;

  @UiThread
  public TransactionActivity_ViewBinding(TransactionActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole content of
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionActivity_ViewBinding(final TransactionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is missing or the
    // view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_live_state, "field 'tv_live_state' and method 'onViewClicked'");
    target.tv_live_state = Utils.castView(view, R.id.tv_live_state, "field 'tv_live_state'", TextView.class);
    tvLiveStateView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap cannot
    // open the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rt_live_state = Utils.findRequiredViewAsType(source, R.id.rt_live_state, "field 'rt_live_state'", RelativeLayout.class);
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
    TransactionActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ptrMain = null;
    target.llNone = null;
    target.tv_live_state = null;
    target.rt_live_state = null;

    // Listeners are removed so the views no longer hold the activity through the click callbacks.
    tvLiveStateView.setOnClickListener(null);
    tvLiveStateView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
