/*
 * Generated view binding for SixMoreWebActivity. It fills the toolbar and web fields from the
 * given root view, and unbind() clears them and may run only once.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class SixMoreWebActivity_ViewBinding implements Unbinder {
  private SixMoreWebActivity target;

  @UiThread
  public SixMoreWebActivity_ViewBinding(SixMoreWebActivity target) {
    // The activity's decor view is the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SixMoreWebActivity_ViewBinding(SixMoreWebActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SixMoreWebActivity target = this.target;
    // Calling unbind twice throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.web = null;
  }
}
