/*
 * Generated view binding for ShopWebActivity. It puts the web view into the webView field and
 * routes btn_img clicks to back() through a debouncing listener, and unbind() undoes both.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ShopWebActivity_ViewBinding implements Unbinder {
  private ShopWebActivity target;

  private View view2131296330;

  @UiThread
  public ShopWebActivity_ViewBinding(ShopWebActivity target) {
    // The activity's decor view is the root that both lookups search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopWebActivity_ViewBinding(final ShopWebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_img, "method 'back'");
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopWebActivity target = this.target;
    // A second unbind has no target left and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // The click listener is removed so the button no longer calls into the finished activity.
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}
