/*
 * Binds FissionInviteActivity's views and click handling. The constructor looks up each required
 * view in the given root and stores it in the activity's fields. It attaches debouncing click
 * listeners to rt_invite and iv_back, and both forward to onViewClicked. unbind reverses this by
 * nulling the activity fields and removing both listeners, and it may run only once.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FissionInviteActivity_ViewBinding implements Unbinder {
  private FissionInviteActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View rtInviteView;

  private View ivBackView;

  @UiThread
  public FissionInviteActivity_ViewBinding(FissionInviteActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FissionInviteActivity_ViewBinding(final FissionInviteActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    // rt_invite is both a field and a click target, so it is first found untyped and then cast to
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rt_invite, "field 'rt_invite' and method 'onViewClicked'");
    target.rt_invite = Utils.castView(view, R.id.rt_invite, "field 'rt_invite'", RelativeLayout.class);
    rtInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tile = Utils.findRequiredViewAsType(source, R.id.tv_tile, "field 'tv_tile'", TextView.class);
    // iv_back has no activity field; it is looked up only so the click listener can be attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FissionInviteActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ptrMain = null;
    target.llNone = null;
    target.rt_invite = null;
    target.tv_tile = null;

    // Removing the listeners stops clicks from reaching an activity whose view fields are now
    // null.
    rtInviteView.setOnClickListener(null);
    rtInviteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
