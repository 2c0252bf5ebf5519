/*
 * Fills ProductListFragment's seven view fields from its layout and nulls them again in unbind. No
 * listeners are set here; the fragment attaches its own to tv_add_product and tv_product_sort in
 * onActivityCreated, which relies on these fields already being filled.
 */
package com.cytatia.goodshop.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ProductListFragment_ViewBinding implements Unbinder {
  private ProductListFragment target;

  public ProductListFragment_ViewBinding(ProductListFragment target, View source) {
    this.target = target;

    // recyclerView is looked up under the id lrv, not recycler_view as in the other list
    // fragments.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_none'", LinearLayout.class);
    target.tv_product_count = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tv_product_count'", TextView.class);
    target.tv_product_activity = Utils.findRequiredViewAsType(source, R.id.tv_product_activity, "field 'tv_product_activity'", TextView.class);
    target.tv_product_sx = Utils.findRequiredViewAsType(source, R.id.tv_product_sx, "field 'tv_product_sx'", TextView.class);
    target.tv_add_product = Utils.findRequiredViewAsType(source, R.id.tv_add_product, "field 'tv_add_product'", TextView.class);
    target.tv_product_sort = Utils.findRequiredViewAsType(source, R.id.tv_product_sort, "field 'tv_product_sort'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductListFragment target = this.target;
    // A second unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_none = null;
    target.tv_product_count = null;
    target.tv_product_activity = null;
    target.tv_product_sx = null;
    target.tv_add_product = null;
    target.tv_product_sort = null;
  }
}
