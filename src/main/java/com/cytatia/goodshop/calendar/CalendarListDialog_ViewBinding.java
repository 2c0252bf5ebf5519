package com.cytatia.goodshop.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * CalendarListDialog declares no @BindView or @OnClick, so this binding wires nothing; it only
 * lets ButterKnife.bind(this, view) find a binding for the class.
 */
public class CalendarListDialog_ViewBinding implements Unbinder {
  private CalendarListDialog target;

  @UiThread
  public CalendarListDialog_ViewBinding(CalendarListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarListDialog_ViewBinding(CalendarListDialog target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
