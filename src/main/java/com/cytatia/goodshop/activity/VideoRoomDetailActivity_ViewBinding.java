/*
 * Binds the activity's views in the ButterKnife pattern. The constructor looks up the RecyclerView
 * and the pull-to-refresh layout by id, stores them in the activity's fields, and routes
 * back-button clicks through a DebouncingOnClickListener to onViewClicked. unbind clears those
 * fields and the listener, and a second call throws IllegalStateException.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class VideoRoomDetailActivity_ViewBinding implements Unbinder {
  private VideoRoomDetailActivity target;

  /**
   * Keeps the back button so unbind can remove its listener.
   */
  private View view7f090154;

  public VideoRoomDetailActivity_ViewBinding(VideoRoomDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public VideoRoomDetailActivity_ViewBinding(final VideoRoomDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of another type, and the quoted text
    // names the field in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoRoomDetailActivity target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ptrMain = null;

    view7f090154.setOnClickListener(null);
    view7f090154 = null;
  }
}
