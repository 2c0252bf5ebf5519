/*
 * Connects CumulativeFragment to its layout. The constructor finds six required views by id and
 * assigns them to the fragment's fields. It also puts a click listener on the date-range row that
 * forwards to the fragment's onClick. unbind undoes both steps, and a null target marks the
 * binding as already released.
 */
package com.cytatia.goodshop.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CumulativeFragment_ViewBinding implements Unbinder {
  private CumulativeFragment target;

  private View llChooseTimeView;

  public CumulativeFragment_ViewBinding(final CumulativeFragment target, View source) {
    this.target = target;

    View view;
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.tv_choose_time = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tv_choose_time'", TextView.class);
    target.tv_invitation_num = Utils.findRequiredViewAsType(source, R.id.tv_invitation_numf, "field 'tv_invitation_num'", TextView.class);
    target.tv_invitation_money = Utils.findRequiredViewAsType(source, R.id.tv_invitation_moneyf, "field 'tv_invitation_money'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_time, "method 'onClick'");
    llChooseTimeView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap opens one date dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CumulativeFragment target = this.target;
    // A second unbind throws instead of passing silently, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNone = null;
    target.tv_choose_time = null;
    target.tv_invitation_num = null;
    target.tv_invitation_money = null;
    target.recyclerView = null;
    target.ptrMain = null;

    // The listener is removed too; otherwise a click on the still-attached row would still reach
    // the fragment after its fields were cleared.
    llChooseTimeView.setOnClickListener(null);
    llChooseTimeView = null;
  }
}
