package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * The header holder declares no @BindView or @OnClick, so this binding wires nothing; it only
 * lets ButterKnife.bind(this, itemView) find a binding for the class.
 */
public class VideoListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.HeaderViewHolder target;

  @UiThread
  public VideoListAdapter$HeaderViewHolder_ViewBinding(VideoListAdapter.HeaderViewHolder target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
