/*
 * Connects MyRecordActivity to its layout: it looks up each annotated view, stores it in the
 * activity's fields, and routes clicks on tv_btn and btn_img to the activity's onClick. unbind
 * reverses this by clearing the fields and listeners, and it may be called only once.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class MyRecordActivity_ViewBinding implements Unbinder {
  private MyRecordActivity target;

  private View tvBtnView;

  private View btnImgView;

  @UiThread
  public MyRecordActivity_ViewBinding(MyRecordActivity target) {
    // Binding against the activity's decor view searches the whole window for the view ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecordActivity_ViewBinding(final MyRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_tt = Utils.findRequiredViewAsType(source, R.id.tv_tt, "field 'tv_tt'", TextView.class);
    target.tv_sf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tv_sf'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onClick'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    tvBtnView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap does not start
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_img, "method 'onClick'");
    btnImgView = view;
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
    MyRecordActivity target = this.target;
    // A second unbind throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.ll_tips = null;
    target.tv_money = null;
    target.tv_tt = null;
    target.tv_sf = null;
    target.tv = null;
    target.tv_btn = null;

    // Removing the listeners lets the views stop holding references to the activity through these
    // callbacks.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    btnImgView.setOnClickListener(null);
    btnImgView = null;
  }
}
