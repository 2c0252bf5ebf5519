/*
 * Connects ArtistBackGActivity's annotated view fields and its onViewClicked handler to views
 * found under a root view, and undoes this in unbind. The one-argument constructor uses the
 * activity window's decor view as that root. Each required lookup throws if the id is missing or
 * the view has the wrong type. The four clickable views are kept in fields so unbind can detach
 * their listeners. All four route clicks to onViewClicked, which switches on the view id.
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

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ArtistBackGActivity_ViewBinding implements Unbinder {
  private ArtistBackGActivity target;

  /**
   * Holds the month label, which is both a bound field and a click target, so unbind can remove
   * its listener.
   */
  private View view2131297702;

  private View view2131297906;

  private View view2131296596;

  private View view2131297952;

  @UiThread
  public ArtistBackGActivity_ViewBinding(ArtistBackGActivity target) {
    // Binds against the whole window content, so every id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistBackGActivity_ViewBinding(final ArtistBackGActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    // Views that are both fields and click targets are found as plain Views first, then cast to
    // the field type.
    view = Utils.findRequiredView(source, R.id.tv_live_state, "field 'tv_live_state' and method 'onViewClicked'");
    target.tv_live_state = Utils.castView(view, R.id.tv_live_state, "field 'tv_live_state'", TextView.class);
    view2131297702 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession before
    // passing the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sum_shouyi = Utils.findRequiredViewAsType(source, R.id.tv_sum_shouyi, "field 'tv_sum_shouyi'", TextView.class);
    target.tv_sum_liulan = Utils.findRequiredViewAsType(source, R.id.tv_sum_liulan, "field 'tv_sum_liulan'", TextView.class);
    target.liner_shouyi = Utils.findRequiredViewAsType(source, R.id.liner_shouyi, "field 'liner_shouyi'", LinearLayout.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.liner_ll = Utils.findRequiredViewAsType(source, R.id.liner_ll, "field 'liner_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shai_x, "field 'tv_shai_x' and method 'onViewClicked'");
    target.tv_shai_x = Utils.castView(view, R.id.tv_shai_x, "field 'tv_shai_x'", TextView.class);
    view2131297906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_line_sx = Utils.findRequiredView(source, R.id.view_line_sx, "field 'view_line_sx'");
    target.liner_sx = Utils.findRequiredViewAsType(source, R.id.liner_sx, "field 'liner_sx'", LinearLayout.class);
    // The back button is only a click target and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sy_sm, "method 'onViewClicked'");
    view2131297952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May be called once; a second call throws because target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArtistBackGActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ptrMain = null;
    target.llNone = null;
    target.tv_live_state = null;
    target.tv_sum_shouyi = null;
    target.tv_sum_liulan = null;
    target.liner_shouyi = null;
    target.view_line = null;
    target.liner_ll = null;
    target.tv_shai_x = null;
    target.view_line_sx = null;
    target.liner_sx = null;

    // Listeners are removed so the kept views no longer reference the activity through their click
    // handlers.
    view2131297702.setOnClickListener(null);
    view2131297702 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131297952.setOnClickListener(null);
    view2131297952 = null;
  }
}
