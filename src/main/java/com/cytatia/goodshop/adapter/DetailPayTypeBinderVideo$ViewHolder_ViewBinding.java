package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * The view holder declares no @BindView or @OnClick, so this binding wires nothing; it only
 * lets ButterKnife.bind(this, itemView) find a binding for the class.
 */
public class DetailPayTypeBinderVideo$ViewHolder_ViewBinding implements Unbinder {
  private DetailPayTypeBinderVideo.ViewHolder target;

  @UiThread
  public DetailPayTypeBinderVideo$ViewHolder_ViewBinding(DetailPayTypeBinderVideo.ViewHolder target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailPayTypeBinderVideo.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
