/*
 * Finds the WebView and back icon in SySmActivity's layout at construction and clears both fields
 * in unbind. No click listeners are set here because the activity attaches the back handler itself
 * in onCreate.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class SySmActivity_ViewBinding implements Unbinder {
  private SySmActivity target;

  @UiThread
  public SySmActivity_ViewBinding(SySmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SySmActivity_ViewBinding(SySmActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SySmActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.iv_back = null;
  }
}
