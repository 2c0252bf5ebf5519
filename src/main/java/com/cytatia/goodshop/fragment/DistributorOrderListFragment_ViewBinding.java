/*
 * Binds the five views of DistributorOrderListFragment to its fields, and clears them again on
 * unbind. The constructor looks up each id in the given root view, and findRequiredViewAsType
 * throws if a view is missing or has another type. unbind drops the target before nulling the
 * fields, so a second call throws IllegalStateException.
 */
package com.cytatia.goodshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class DistributorOrderListFragment_ViewBinding implements Unbinder {
  private DistributorOrderListFragment target;

  @UiThread
  public DistributorOrderListFragment_ViewBinding(DistributorOrderListFragment target,
      View source) {
    this.target = target;

    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.iv_notfound = Utils.findRequiredViewAsType(source, R.id.iv_notfound, "field 'iv_notfound'", ImageView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_have = Utils.findRequiredViewAsType(source, R.id.ll_have, "field 'll_have'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNone = null;
    target.iv_notfound = null;
    target.tv_notfound = null;
    target.recyclerView = null;
    target.ll_have = null;
  }
}
