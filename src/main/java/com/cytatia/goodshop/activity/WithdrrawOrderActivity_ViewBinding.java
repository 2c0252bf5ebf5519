/*
 * Binds WithdrrawOrderActivity's toolbar field to the view with id toolbar under the given root,
 * the window's decor view by default, and clears it again on unbind.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class WithdrrawOrderActivity_ViewBinding implements Unbinder {
  private WithdrrawOrderActivity target;

  @UiThread
  public WithdrrawOrderActivity_ViewBinding(WithdrrawOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrrawOrderActivity_ViewBinding(WithdrrawOrderActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrrawOrderActivity target = this.target;
    // Calling unbind a second time throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
