/*
 * Connects the activity's view fields to views found by id and routes clicks on the search layout
 * to the activity's onClick. unbind clears those links again and throws if called twice.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SelectWarehouseActivity_ViewBinding implements Unbinder {
  private SelectWarehouseActivity target;

  private View layoutSearchView;

  /**
   * Uses the window's decor view as root, which holds the content only after setContentView, as
   * onCreate orders it.
   */
  public SelectWarehouseActivity_ViewBinding(SelectWarehouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectWarehouseActivity_ViewBinding(final SelectWarehouseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_non = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_non'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    target.tv_now = Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tv_now'", TextView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onClick'");
    layoutSearchView = view;
    // The debouncing listener drops a click that arrives immediately after another click it has
    // just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectWarehouseActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar = null;
    target.ll_non = null;
    target.recyclerView = null;
    target.tv_notfound = null;
    target.tv_now = null;
    target.ptrMain = null;

    // Removing the listener stops the search view from keeping a reference to the activity.
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
  }
}
