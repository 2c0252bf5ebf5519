/*
 * Wires TeamMoneySearchActivity's search field, list, pull-to-refresh frame and empty-state layout
 * to views found under a root, and routes taps on the back and search buttons to its onClick. The
 * one-argument constructor uses the window's decor view as that root; the two-argument one takes
 * any root. unbind reverses both steps, and the two clicked views are kept in fields only so it
 * can detach their listeners.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TeamMoneySearchActivity_ViewBinding implements Unbinder {
  private TeamMoneySearchActivity target;

  private View view2131297301;
  private View view2131297302;

  @UiThread
  public TeamMoneySearchActivity_ViewBinding(TeamMoneySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamMoneySearchActivity_ViewBinding(final TeamMoneySearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout that drops
    // one of these ids fails here instead of leaving a null field.
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297301 = view;
    // DebouncingOnClickListener ignores taps that follow the first before the main thread has run
    // its next message, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131297302 = view;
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
    TeamMoneySearchActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_tv = null;
    target.recyclerView = null;
    target.ptrMain = null;
    target.llNone = null;

    // Detaching the listeners means these views stop holding the anonymous classes, which
    // reference target.
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
  }
}
