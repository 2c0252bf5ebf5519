/*
 * Connects VideoListFragment to its layout with ButterKnife. The constructor finds each required
 * view in source and stores it in the fragment's package-private fields, and unbind clears them
 * again.
 */
package com.cytatia.goodshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  @UiThread
  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    this.target = target;

    // The list field is bound to R.id.lrv. findRequiredViewAsType throws an exception if an id is
    // missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_none'", LinearLayout.class);
    target.tv_video_count = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tv_video_count'", TextView.class);
    target.tv_video_sx = Utils.findRequiredViewAsType(source, R.id.tv_video_sx, "field 'tv_video_sx'", TextView.class);
    target.tv_add_video = Utils.findRequiredViewAsType(source, R.id.tv_add_video, "field 'tv_add_video'", TextView.class);
    target.tv_product_sort = Utils.findRequiredViewAsType(source, R.id.tv_product_sort, "field 'tv_product_sort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListFragment target = this.target;
    // A second unbind throws. target is cleared before the fields, so the binding keeps no
    // reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_none = null;
    target.tv_video_count = null;
    target.tv_video_sx = null;
    target.tv_add_video = null;
    target.tv_product_sort = null;
  }
}
