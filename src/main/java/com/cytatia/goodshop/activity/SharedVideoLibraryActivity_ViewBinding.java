/*
 * Binds SharedVideoLibraryActivity's toolbar, list, pull-to-refresh frame and empty view from the
 * given root, and nulls them again in unbind. No click listeners are attached here. Each lookup
 * throws when its id is absent, with the field name in the message. unbind throws if the bindings
 * are already cleared.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SharedVideoLibraryActivity_ViewBinding implements Unbinder {
  private SharedVideoLibraryActivity target;

  @UiThread
  public SharedVideoLibraryActivity_ViewBinding(SharedVideoLibraryActivity target) {
    // The decor view is the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedVideoLibraryActivity_ViewBinding(SharedVideoLibraryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedVideoLibraryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.ptrMain = null;
    target.llNone = null;
  }
}
