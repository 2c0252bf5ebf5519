/*
 * Binds LiveRoomDetailActivity's recyclerView and ptrMain fields and routes debounced clicks on
 * iv_back to onViewClicked. unbind clears those fields and the listener, and throws if it is
 * called twice.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class LiveRoomDetailActivity_ViewBinding implements Unbinder {
  private LiveRoomDetailActivity target;

  private View ivBackView;

  @UiThread
  public LiveRoomDetailActivity_ViewBinding(LiveRoomDetailActivity target) {
      // When only the activity is given, the search starts from the window's decor view.
      this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomDetailActivity_ViewBinding(final LiveRoomDetailActivity target, View source) {
    this.target = target;

    View view;

    // The list field is tied to R.id.lrv. Binding fails if either view is missing or has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);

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
    LiveRoomDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ptrMain = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

  }
}
