/*
 * Assigns the empty-state panels, their image and text, the content panel and the recycler view of
 * a SelfOrderListFragment. Each view is looked up by id in the given root view, and the lookup
 * fails if a view is missing or has another type. unbind drops the stored target first and then
 * nulls all five fields, so a repeated call throws IllegalStateException.
 */
package com.cytatia.goodshop.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class SelfOrderListFragment_ViewBinding implements Unbinder {
  private SelfOrderListFragment target;

  public SelfOrderListFragment_ViewBinding(SelfOrderListFragment target, View source) {
    this.target = target;

    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.ll_have = Utils.findRequiredViewAsType(source, R.id.ll_have, "field 'll_have'", LinearLayout.class);
    target.iv_notfound = Utils.findRequiredViewAsType(source, R.id.iv_notfound, "field 'iv_notfound'", ImageView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelfOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNone = null;
    target.ll_have = null;
    target.iv_notfound = null;
    target.tv_notfound = null;
    target.recyclerView = null;
  }
}
