/*
 * Binds PayBzjActivity's two check images and its pay text. Clicks on the pay text, the back
 * button and the WeChat and Alipay rows go to the activity's onClick through debouncing listeners.
 * Every view is looked up under the source root and must exist. unbind clears the three fields and
 * four listeners, and throws if the bindings were already cleared.
 */
package com.cytatia.goodshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class PayBzjActivity_ViewBinding implements Unbinder {
  private PayBzjActivity target;

  /**
   * Kept so unbind can detach each listener; the rows and the back button have no activity field.
   */
  private View tvPayView;

  private View ivBackView;

  private View llZfbView;

  private View llWxView;

  public PayBzjActivity_ViewBinding(PayBzjActivity target) {
    // Binds against the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public PayBzjActivity_ViewBinding(final PayBzjActivity target, View source) {
    this.target = target;

    target.iv_wx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'iv_wx'", ImageView.class);
    target.iv_zfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'iv_zfb'", ImageView.class);
    // Found once and used both as the tv_pay field and as a click source.
    View view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    // Debouncing drops a second tap that arrives while the first is still being handled, so one
    // pay tap starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfb, "method 'onClick'");
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayBzjActivity target = this.target;
    // A null target means unbind already ran, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_wx = null;
    target.iv_zfb = null;
    target.tv_pay = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbind.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
  }
}
