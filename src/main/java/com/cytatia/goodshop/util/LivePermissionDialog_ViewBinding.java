package com.cytatia.goodshop.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * LivePermissionDialog declares no @BindView or @OnClick, so this binding wires nothing; it only
 * lets ButterKnife.bind(this, contentViews) find a binding for the class.
 */
public class LivePermissionDialog_ViewBinding implements Unbinder {
  private LivePermissionDialog target;

  @UiThread
  public LivePermissionDialog_ViewBinding(LivePermissionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePermissionDialog_ViewBinding(LivePermissionDialog target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePermissionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
