/*
 * Connects CumulativeActivity's twelve view fields to views found by id and sends taps on the date
 * chooser to onClick through a debouncing listener; unbind clears them again. Only the date
 * chooser view is kept in its own field, since it is the only view given a listener here.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.view.SearchPagerSlidingTabStrip;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CumulativeActivity_ViewBinding implements Unbinder {
  private CumulativeActivity target;

  private View llChooseTimeView;

  @UiThread
  public CumulativeActivity_ViewBinding(CumulativeActivity target) {
    // Searches from the window's decor view, which holds the layout's views only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CumulativeActivity_ViewBinding(final CumulativeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SearchPagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.tv_choose_time = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tv_choose_time'", TextView.class);
    // The layout ids end in "f" while the field names don't; the third argument names the field
    // for error messages.
    target.tv_invitation_num = Utils.findRequiredViewAsType(source, R.id.tv_invitation_numf, "field 'tv_invitation_num'", TextView.class);
    target.tv_invitation_money = Utils.findRequiredViewAsType(source, R.id.tv_invitation_moneyf, "field 'tv_invitation_money'", TextView.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    // ll_choose_time gets no field, only the click route; a layout without that id makes this call
    // throw.
    view = Utils.findRequiredView(source, R.id.ll_choose_time, "method 'onClick'");
    llChooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CumulativeActivity target = this.target;
    // Unbinding twice throws; the target reference is cleared at once, so the check holds on any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.tabs = null;
    target.pager = null;
    target.llNone = null;
    target.tv_choose_time = null;
    target.tv_invitation_num = null;
    target.tv_invitation_money = null;
    target.ll_two = null;
    target.ll_one = null;
    target.recyclerView = null;
    target.ptrMain = null;

    // Detaching the listener means the view no longer holds a route back to the activity once
    // unbound.
    llChooseTimeView.setOnClickListener(null);
    llChooseTimeView = null;
  }
}
