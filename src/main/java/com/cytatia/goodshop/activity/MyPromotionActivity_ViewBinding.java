/*
 * Connects MyPromotionActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's field and hooks four click targets to onViewClicked through
 * DebouncingOnClickListener. The clickable views are also kept here so that unbind can detach
 * their listeners after clearing the activity's fields. unbind may run only once.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyPromotionActivity_ViewBinding implements Unbinder {
  private MyPromotionActivity target;

  /**
   * Held only so that unbind can remove the listeners; img_ruler and tv_share_video have no field
   * on the activity.
   */
  private View tvLiveStateView;
  private View ivBackView;
  private View imgRulerView;
  private View tvShareVideoView;

  @UiThread
  public MyPromotionActivity_ViewBinding(MyPromotionActivity target) {
    // Binds against the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPromotionActivity_ViewBinding(final MyPromotionActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw, naming the field or method, when an id is missing from the
    // layout, so a renamed id fails at bind time rather than on first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_live_state, "field 'tv_live_state' and method 'onViewClicked'");
    target.tv_live_state = Utils.castView(view, R.id.tv_live_state, "field 'tv_live_state'", TextView.class);
    tvLiveStateView = view;
    // The debouncing listener suppresses repeat clicks in quick succession before forwarding to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rt_live_state = Utils.findRequiredViewAsType(source, R.id.rt_live_state, "field 'rt_live_state'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPromotionActivity target = this.target;
    // A second unbind throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields and then the stored listeners, so neither keeps the views
    // reachable.
    target.recyclerView = null;
    target.ptrMain = null;
    target.llNone = null;
    target.tv_live_state = null;
    target.rt_live_state = null;
    target.iv_back = null;

    tvLiveStateView.setOnClickListener(null);
    tvLiveStateView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    imgRulerView.setOnClickListener(null);
    imgRulerView = null;
    tvShareVideoView.setOnClickListener(null);
    tvShareVideoView = null;
  }
}
