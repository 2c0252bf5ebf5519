/*
 * Connects BankcardActivity's toolbar, list, empty-state and card-layout fields, plus its click
 * handler, to views under a root view, and clears them in unbind. Each required lookup throws if
 * the id is missing or has the wrong type. Two views, tb_del and rl_btn, send clicks to the
 * activity's click method. Both are kept in fields so unbind can detach their listeners.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class BankcardActivity_ViewBinding implements Unbinder {
  private BankcardActivity target;

  private View view2131297380;

  private View view2131297182;

  @UiThread
  public BankcardActivity_ViewBinding(BankcardActivity target) {
    // Uses the window's decor view as the root, so all ids are looked up across the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankcardActivity_ViewBinding(final BankcardActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // tb_del is both a bound field and a click target, so it is found as a View and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tb_del, "field 'tb_del' and method 'click'");
    target.tb_del = Utils.castView(view, R.id.tb_del, "field 'tb_del'", TextView.class);
    view2131297380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_no_card = Utils.findRequiredViewAsType(source, R.id.ll_no_card, "field 'll_no_card'", LinearLayout.class);
    target.rl_havecard = Utils.findRequiredViewAsType(source, R.id.rl_havecard, "field 'rl_havecard'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_none'", LinearLayout.class);
    // rl_btn only forwards clicks and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_btn, "method 'click'");
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankcardActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.tb_del = null;
    target.ll_no_card = null;
    target.rl_havecard = null;
    target.recyclerView = null;
    target.ll_none = null;

    view2131297380.setOnClickListener(null);
    view2131297380 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
  }
}
