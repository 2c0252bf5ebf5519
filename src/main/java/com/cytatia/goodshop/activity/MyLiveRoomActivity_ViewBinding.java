/*
 * Binds the live room screen's views and click handlers onto the activity's fields and keeps what
 * it needs to undo them. The constructor looks up each view by id and assigns it to the matching
 * activity field. It gives six views debounced click listeners that all forward to onViewClicked,
 * and keeps those six views so unbind can detach them. unbind clears every field and listener and
 * may run only once.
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

public class MyLiveRoomActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; unbind uses it to tell whether bindings were already cleared.
   */
  private MyLiveRoomActivity target;

  /**
   * Each clickable view is kept so unbind can remove the listener it set.
   */
  private View tvLiveStateView;
  private View ivBackView;
  private View tvJoinLiveRoomView;
  private View imgRulerView;
  private View tvShareVideoView;
  private View tvArtistDetailView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs.
   */
  @UiThread
  public MyLiveRoomActivity_ViewBinding(MyLiveRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLiveRoomActivity_ViewBinding(final MyLiveRoomActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_live_state, "field 'tv_live_state' and method 'onViewClicked'");
    target.tv_live_state = Utils.castView(view, R.id.tv_live_state, "field 'tv_live_state'", TextView.class);
    tvLiveStateView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rt_live_state = Utils.findRequiredViewAsType(source, R.id.rt_live_state, "field 'rt_live_state'", RelativeLayout.class);
    target.tv_liulan = Utils.findRequiredViewAsType(source, R.id.tv_liulan, "field 'tv_liulan'", TextView.class);
    target.tv_shouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tv_shouyi'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.liner_shouyi = Utils.findRequiredViewAsType(source, R.id.liner_shouyi, "field 'liner_shouyi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_live_room, "method 'onViewClicked'");
    tvJoinLiveRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ruler, "method 'onViewClicked'");
    imgRulerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_video, "method 'onViewClicked'");
    tvShareVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_artist_detail, "method 'onViewClicked'");
    tvArtistDetailView = view;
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
    MyLiveRoomActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ptrMain = null;
    target.llNone = null;
    target.tv_live_state = null;
    target.rt_live_state = null;
    target.tv_liulan = null;
    target.tv_shouyi = null;
    target.view_line = null;
    target.liner_shouyi = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // to the activity.
    tvLiveStateView.setOnClickListener(null);
    tvLiveStateView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvJoinLiveRoomView.setOnClickListener(null);
    tvJoinLiveRoomView = null;
    imgRulerView.setOnClickListener(null);
    imgRulerView = null;
    tvShareVideoView.setOnClickListener(null);
    tvShareVideoView = null;
    tvArtistDetailView.setOnClickListener(null);
    tvArtistDetailView = null;
  }
}
