/*
 * Connects the delivery-list fragment to its layout. It fills four fields with views found by id,
 * and wires the check-all view's clicks to setCheckAll. unbind clears those fields, removes the
 * click listener and marks the binding as used up.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class DeliveryListFragment_ViewBinding implements Unbinder {
  private DeliveryListFragment target;

  /**
   * Kept so that unbind can detach the click listener from the check-all view after the fragment's
   * field has been nulled.
   */
  private View view7f090162;

  @UiThread
  public DeliveryListFragment_ViewBinding(final DeliveryListFragment target, View source) {
    this.target = target;

    View view;
    target.ll_have = Utils.findRequiredViewAsType(source, R.id.ll_have, "field 'll_have'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_check_all, "field 'iv_check_all' and method 'setCheckAll'");
    target.iv_check_all = Utils.castView(view, R.id.iv_check_all, "field 'iv_check_all'", ImageView.class);
    view7f090162 = view;
    // ButterKnife's debouncing listener ignores clicks that repeat before its reset runs, so a
    // fast double tap calls setCheckAll only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCheckAll();
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryListFragment target = this.target;
    // Any second unbind fails here, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_have = null;
    target.iv_check_all = null;
    target.tv_num = null;
    target.recyclerView = null;

    // Removes the listener so the view no longer holds a reference to this fragment.
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
  }
}
