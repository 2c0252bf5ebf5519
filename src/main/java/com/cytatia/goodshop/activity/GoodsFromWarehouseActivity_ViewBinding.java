/*
 * Links the six @BindView fields of GoodsFromWarehouseActivity to views found by id in a source
 * view, and clears them again. The one-argument constructor searches the activity's decor view.
 * unbind nulls each field and the stored target, so a binding can be undone only once.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class GoodsFromWarehouseActivity_ViewBinding implements Unbinder {
  private GoodsFromWarehouseActivity target;

  @UiThread
  public GoodsFromWarehouseActivity_ViewBinding(GoodsFromWarehouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsFromWarehouseActivity_ViewBinding(GoodsFromWarehouseActivity target, View source) {
    this.target = target;

    // Each lookup raises an error naming the field when the id is missing or the view has a
    // different type, so a layout change shows up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_none'", LinearLayout.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFromWarehouseActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.search_tv = null;
    target.recycler_view = null;
    target.ll_none = null;
    target.ptrMain = null;
  }
}
