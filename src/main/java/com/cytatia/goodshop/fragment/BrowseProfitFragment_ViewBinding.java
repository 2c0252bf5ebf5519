/*
 * Connects BrowseProfitFragment to its layout: the constructor finds the RecyclerView by id lrv
 * and the empty-state layout by id ll_none and writes them into the fragment's fields. unbind
 * clears them, and a second unbind throws IllegalStateException because target is already null.
 */
package com.cytatia.goodshop.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class BrowseProfitFragment_ViewBinding implements Unbinder {
  private BrowseProfitFragment target;

  public BrowseProfitFragment_ViewBinding(BrowseProfitFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BrowseProfitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_none = null;
  }
}
