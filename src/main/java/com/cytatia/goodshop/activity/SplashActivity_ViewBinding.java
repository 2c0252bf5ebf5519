/*
 * Generated view binding for SplashActivity. It fills the iv field, and finds back_pass once, both
 * casting it into a TextView field and sending its debounced clicks to passInt(). unbind() clears
 * both fields and the click listener, and throws if called a second time.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view2131296299;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_pass, "field 'back_pass' and method 'passInt'");
    // The same view found above is cast and stored, so the field and the click target are one
    // object.
    target.back_pass = Utils.castView(view, R.id.back_pass, "field 'back_pass'", TextView.class);
    view2131296299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passInt();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.back_pass = null;

    // The listener is removed before the stored reference is dropped, so the view no longer calls
    // passInt() on the unbound activity.
    view2131296299.setOnClickListener(null);
    view2131296299 = null;
  }
}
