/*
 * Binds the RecyclerView with id lrv and the ll_none layout to the fields of
 * FriendsProfitFragment, and throws if either view is missing or has another type. unbind nulls
 * both fields; a second call throws IllegalStateException.
 */
package com.cytatia.goodshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class FriendsProfitFragment_ViewBinding implements Unbinder {
  private FriendsProfitFragment target;

  @UiThread
  public FriendsProfitFragment_ViewBinding(FriendsProfitFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsProfitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above rejects any later call.
    this.target = null;

    target.recyclerView = null;
    target.llNone = null;
  }
}
