/*
 * Wires a PayTypeActivity's layout views to its fields and sends clicks on three views to its
 * onClick, then reverses all of it in unbind. The constructor looks up each view by id inside the
 * source view, fills the activity's typed fields, and keeps the three clickable views in private
 * fields so unbind can detach their listeners. unbind works once per binding; a second call
 * throws.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.CustomUltimateRecyclerview;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.util.MyJzvdStd;

public class PayTypeActivity_ViewBinding implements Unbinder {
  private PayTypeActivity target;

  /**
   * Kept only so unbind can remove listeners; iv_back and tv_pay have no matching field on the
   * activity.
   */
  private View ivPlayView;
  private View ivBackView;
  private View tvPayView;

  public PayTypeActivity_ViewBinding(PayTypeActivity target) {
    // With no source given, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PayTypeActivity_ViewBinding(final PayTypeActivity target, View source) {
    this.target = target;

    target.tv_tile = Utils.findRequiredViewAsType(source, R.id.tv_tile, "field 'tv_tile'", TextView.class);
    target.recyclerview_pic = Utils.findRequiredViewAsType(source, R.id.recyclerview_pic, "field 'recyclerview_pic'", RecyclerView.class);
    target.tv_purchasePrice = Utils.findRequiredViewAsType(source, R.id.tv_purchasePrice, "field 'tv_purchasePrice'", TextView.class);
    target.tv_marketPrice = Utils.findRequiredViewAsType(source, R.id.tv_marketPrice, "field 'tv_marketPrice'", TextView.class);
    target.video_player = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'video_player'", MyJzvdStd.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    ivPlayView = view;
    // The debouncing listener suppresses rapid repeat clicks, so onClick is not run twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", CustomUltimateRecyclerview.class);
    // Only a click handler is bound here, since the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail the null check above.
    this.target = null;

    target.tv_tile = null;
    target.recyclerview_pic = null;
    target.tv_purchasePrice = null;
    target.tv_marketPrice = null;
    target.video_player = null;
    target.iv_video = null;
    target.iv_play = null;
    target.recycler_view = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
