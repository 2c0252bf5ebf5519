/*
 * Binds NewPayTypeActivity's views from a root view into the activity's fields, and sends clicks
 * on the play button, the web row, the back button and the pay text to the activity's single
 * onClick method. The constructor must run after the activity's layout is in place, because every
 * lookup is required and fails if its id is absent. unbind undoes this once: it nulls the activity
 * fields and detaches the four listeners, and a second call throws.
 */
package com.cytatia.goodshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.util.MyJzvdStd;

public class NewPayTypeActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can tell whether it has already run; unbind sets it to null.
   */
  private NewPayTypeActivity target;

  /**
   * Each of the four views that carries a listener is kept here so unbind can remove that
   * listener.
   */
  private View ivPlayView;

  private View llWebView;

  private View ivBackView;

  private View tvPayView;

  public NewPayTypeActivity_ViewBinding(NewPayTypeActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewPayTypeActivity_ViewBinding(final NewPayTypeActivity target, View source) {
    this.target = target;

    // The quoted text names the field and appears only in the error raised when the id is missing
    // from the layout.
    target.tv_tile = Utils.findRequiredViewAsType(source, R.id.tv_tile, "field 'tv_tile'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", MyJzvdStd.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    // One lookup serves both the iv_play field and its click handler, so the view is cast after it
    // is found rather than looked up twice.
    View view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    ivPlayView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_web, "field 'll_web' and method 'onClick'");
    target.ll_web = Utils.castView(view, R.id.ll_web, "field 'll_web'", LinearLayout.class);
    llWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button and the pay text only need click handling, so no activity field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPayTypeActivity target = this.target;
    // The saved target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tile = null;
    target.tv_type = null;
    target.tv_msg = null;
    target.tv_price = null;
    target.iv_head = null;
    target.rl_video = null;
    target.jz_video = null;
    target.iv_video = null;
    target.iv_play = null;
    target.iv_banner = null;
    target.ll_web = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    llWebView.setOnClickListener(null);
    llWebView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
