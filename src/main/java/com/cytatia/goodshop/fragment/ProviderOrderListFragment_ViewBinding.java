/*
 * Puts the views of a provider order list screen into the fields of a ProviderOrderListFragment
 * and releases them again. The constructor looks up five views by id in the given root view and
 * casts each one to its field's type. unbind nulls those same fields, so the fragment no longer
 * holds the view tree.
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

public class ProviderOrderListFragment_ViewBinding implements Unbinder {
  private ProviderOrderListFragment target;

  public ProviderOrderListFragment_ViewBinding(ProviderOrderListFragment target, View source) {
    this.target = target;

    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.ll_have = Utils.findRequiredViewAsType(source, R.id.ll_have, "field 'll_have'", LinearLayout.class);
    target.iv_notfound = Utils.findRequiredViewAsType(source, R.id.iv_notfound, "field 'iv_notfound'", ImageView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProviderOrderListFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNone = null;
    target.ll_have = null;
    target.iv_notfound = null;
    target.tv_notfound = null;
    target.recyclerView = null;
  }
}
