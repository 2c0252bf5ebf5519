/*
 * Binds the views of PayTypeChangeActivity's layout into the activity's fields and sends clicks on
 * the play icon, back icon and pay text to the activity's onClick, each through a debouncing
 * listener. The one-argument constructor searches the window's decor view, so it must run after
 * the content view is set. unbind reverses this: it nulls the activity's view fields and detaches
 * the three click listeners, and it may be called only once.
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

public class PayTypeChangeActivity_ViewBinding implements Unbinder {
  private PayTypeChangeActivity target;

  /**
   * Kept only so unbind can remove the listener from the play icon; the other two view fields do
   * the same for the back icon and the pay text.
   */
  private View view2131296664;

  private View view2131296596;

  private View view2131297810;

  public PayTypeChangeActivity_ViewBinding(PayTypeChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayTypeChangeActivity_ViewBinding(final PayTypeChangeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_tile = Utils.findRequiredViewAsType(source, R.id.tv_tile, "field 'tv_tile'", TextView.class);
    target.recyclerview_pic = Utils.findRequiredViewAsType(source, R.id.recyclerview_pic, "field 'recyclerview_pic'", RecyclerView.class);
    target.tv_purchasePrice = Utils.findRequiredViewAsType(source, R.id.tv_purchasePrice, "field 'tv_purchasePrice'", TextView.class);
    target.tv_marketPrice = Utils.findRequiredViewAsType(source, R.id.tv_marketPrice, "field 'tv_marketPrice'", TextView.class);
    target.video_player = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'video_player'", MyJzvdStd.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    // iv_play is both a field and a click source, so it is found once as a plain View and then
    // cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", CustomUltimateRecyclerview.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view2131297810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayTypeChangeActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tile = null;
    target.recyclerview_pic = null;
    target.tv_purchasePrice = null;
    target.tv_marketPrice = null;
    target.video_player = null;
    target.iv_video = null;
    target.iv_play = null;
    target.recycler_view = null;

    // Removing each listener drops the anonymous listener's hold on the activity, which it reaches
    // through the captured target.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131297810.setOnClickListener(null);
    view2131297810 = null;
  }
}
