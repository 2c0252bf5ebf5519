/*
 * Connects LiveOrderActivity's view fields and its onClick method to the views of the inflated
 * layout, and undoes that in unbind. The constructor looks up each id under the source view and
 * writes the four fields straight into the activity. It gives iv_back, icon_close_buy and
 * tv_refresh each a debounced listener that forwards to onClick. The three clickable views are
 * kept here so that unbind can remove their listeners.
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

public class LiveOrderActivity_ViewBinding implements Unbinder {
  private LiveOrderActivity target;

  private View ivBackView;
  private View iconCloseBuyView;
  private View tvRefreshView;

  @UiThread
  public LiveOrderActivity_ViewBinding(LiveOrderActivity target) {
      // When only the activity is given, the search starts from the window's decor view, so any id
      // in the content layout can be found.
      this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveOrderActivity_ViewBinding(final LiveOrderActivity target, View source) {
    this.target = target;

    View view;

    // Fails at bind time if the id is absent or the view has another type. The quoted text names
    // the field in that error.
    target.liner_buy = Utils.findRequiredViewAsType(source, R.id.liner_buy, "field 'liner_buy'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);

      view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

      view = Utils.findRequiredView(source, R.id.icon_close_buy, "method 'onClick'");
    iconCloseBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

      view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    tvRefreshView = view;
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
    LiveOrderActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liner_buy = null;
    target.recyclerView = null;
    target.llNone = null;
    target.tv_total = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    iconCloseBuyView.setOnClickListener(null);
    iconCloseBuyView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;

  }
}
