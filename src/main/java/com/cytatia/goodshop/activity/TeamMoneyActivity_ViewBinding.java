/*
 * Binds TeamMoneyActivity's list, pull-to-refresh frame, title, income and amount texts, and
 * empty-state layout into the activity's fields. Clicks on tip1, tip2, btn_img and iv_search all
 * go to the activity's onClick(View), which tells them apart by the view passed in. tip1 and tip2
 * are also stored as fields, while btn_img and iv_search only get listeners. The four clickable
 * views are kept here so unbind can remove their listeners after clearing the activity's fields.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import com.cytatia.goodshop.R;

/**
 * Binds TeamMoneyActivity's list and totals; btn_img, iv_search, tip1 and tip2 go to onClick(View).
 */
public class TeamMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws on that null.
   */
  private TeamMoneyActivity target;

  /**
   * The four view fields hold tip1, tip2, btn_img and iv_search, in that order, only for listener
   * removal in unbind.
   */
  private View view2131297396;

  private View view2131297397;

  private View view2131296330;

  private View view2131296689;

  @UiThread
  public TeamMoneyActivity_ViewBinding(TeamMoneyActivity target) {
    // Uses the decor view as the search root, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamMoneyActivity_ViewBinding(final TeamMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The field ptrMain reads the id pull_to_refresh, so that id must exist in this activity's
    // layout.
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tip1, "field 'tip1' and method 'onClick'");
    target.tip1 = Utils.castView(view, R.id.tip1, "field 'tip1'", TextView.class);
    view2131297396 = view;
    // The debouncing listener passes on only the first click of a quick burst, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners share onClick, so it must branch on p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip2, "field 'tip2' and method 'onClick'");
    target.tip2 = Utils.castView(view, R.id.tip2, "field 'tip2'", TextView.class);
    view2131297397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The error text names only the method because no field takes btn_img; a missing id still
    // throws.
    view = Utils.findRequiredView(source, R.id.btn_img, "method 'onClick'");
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131296689 = view;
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
    TeamMoneyActivity target = this.target;
    // A repeated unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ptrMain = null;
    target.toolbar_title = null;
    target.tv_income = null;
    target.tv_amount = null;
    target.llNone = null;
    target.tip1 = null;
    target.tip2 = null;

    // Removing the listeners releases the anonymous classes holding target, then the stored views
    // are dropped.
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
  }
}
