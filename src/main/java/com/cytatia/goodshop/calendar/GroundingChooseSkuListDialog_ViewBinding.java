package com.cytatia.goodshop.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * GroundingChooseSkuListDialog declares no @BindView or @OnClick (its adapters' holders have their
 * own bindings), so this binding wires nothing; it only lets ButterKnife.bind(this, view) find a
 * binding for the class.
 */
public class GroundingChooseSkuListDialog_ViewBinding implements Unbinder {
  private GroundingChooseSkuListDialog target;

  @UiThread
  public GroundingChooseSkuListDialog_ViewBinding(GroundingChooseSkuListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroundingChooseSkuListDialog_ViewBinding(GroundingChooseSkuListDialog target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    GroundingChooseSkuListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
