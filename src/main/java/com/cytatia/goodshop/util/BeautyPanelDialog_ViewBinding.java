package com.cytatia.goodshop.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * BeautyPanelDialog declares no @BindView or @OnClick, so this binding wires nothing; it only lets
 * ButterKnife.bind(this, view) find a binding for the class.
 */
public class BeautyPanelDialog_ViewBinding implements Unbinder {
  private BeautyPanelDialog target;

  @UiThread
  public BeautyPanelDialog_ViewBinding(BeautyPanelDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyPanelDialog_ViewBinding(BeautyPanelDialog target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyPanelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
