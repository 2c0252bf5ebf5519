/*
 * Finds each view StatusSetActivity needs in its layout, stores it in the activity's fields and
 * routes taps on four views to the activity's onClick. The views are looked up as required, so
 * every id must be present in the inflated layout when the binding is built, which is why binding
 * follows setContentView. unbind reverses the work: it clears the fields, detaches the listeners
 * and may run only once.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class StatusSetActivity_ViewBinding implements Unbinder {
  private StatusSetActivity target;

  /**
   * Kept only so unbind can detach the listeners; tv_cancel and tv_again have no field in the
   * activity.
   */
  private View tvListView;
  private View tvHomeView;
  private View tvCancelView;
  private View tvAgainView;

  @UiThread
  public StatusSetActivity_ViewBinding(StatusSetActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatusSetActivity_ViewBinding(final StatusSetActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStateMsg = Utils.findRequiredViewAsType(source, R.id.tv_state_msg, "field 'tvStateMsg'", TextView.class);
    // Looked up once as a plain View and cast separately because tv_list serves both as a field
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_list, "field 'tvList' and method 'onClick'");
    target.tvList = Utils.castView(view, R.id.tv_list, "field 'tvList'", TextView.class);
    tvListView = view;
    // Each click goes through a debouncing listener that filters rapid repeat clicks before
    // calling the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onClick'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_btn_check = Utils.findRequiredViewAsType(source, R.id.ll_btn_check, "field 'll_btn_check'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "method 'onClick'");
    tvAgainView = view;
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
    StatusSetActivity target = this.target;
    // Nulling target before clearing makes a second unbind throw instead of touching fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.iv_state = null;
    target.tvState = null;
    target.tvStateMsg = null;
    target.tvList = null;
    target.tvHome = null;
    target.ll_btn_check = null;

    // Removing listeners drops their references to the activity so the views no longer keep it
    // alive.
    tvListView.setOnClickListener(null);
    tvListView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
  }
}
