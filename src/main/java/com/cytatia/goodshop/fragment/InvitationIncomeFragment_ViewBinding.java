/*
 * Binds three views of an inflated layout into an InvitationIncomeFragment's fields and clears
 * them again. The constructor looks up each one by id in source, and unbind nulls them so the
 * fragment holds no views after its layout is gone.
 */
package com.cytatia.goodshop.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class InvitationIncomeFragment_ViewBinding implements Unbinder {
  private InvitationIncomeFragment target;

  public InvitationIncomeFragment_ViewBinding(InvitationIncomeFragment target, View source) {
    this.target = target;

    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    InvitationIncomeFragment target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNone = null;
    target.recyclerView = null;
    target.ptrMain = null;
  }
}
