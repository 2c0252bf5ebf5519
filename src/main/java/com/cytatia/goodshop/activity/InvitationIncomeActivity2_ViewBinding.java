/*
 * Links the six @BindView fields of InvitationIncomeActivity2 to their views, and routes clicks on
 * the date-range row to chooseTime. The row is kept in llChooseTime only so that unbind can detach
 * its listener. unbind clears the fields, the listener and the target, and a second call throws.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class InvitationIncomeActivity2_ViewBinding implements Unbinder {
  private InvitationIncomeActivity2 target;

  private View llChooseTime;

  @UiThread
  public InvitationIncomeActivity2_ViewBinding(InvitationIncomeActivity2 target) {
    // With no source given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationIncomeActivity2_ViewBinding(final InvitationIncomeActivity2 target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_choose_time = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tv_choose_time'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_none'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    View view;
    // The row is required even though no field holds it. A missing id raises an error naming
    // chooseTime.
    view = Utils.findRequiredView(source, R.id.ll_choose_time, "method 'chooseTime'");
    llChooseTime = view;
    // The debouncing listener drops a repeat tap that arrives before it re-enables itself, so a
    // quick double tap opens the calendar dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationIncomeActivity2 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_choose_time = null;
    target.tv_money = null;
    target.ll_none = null;
    target.recyclerView = null;
    target.ptrMain = null;

    // The listener is removed so that a tap after unbind cannot call chooseTime on the released
    // target.
    llChooseTime.setOnClickListener(null);
    llChooseTime = null;
  }
}
