/*
 * Binds NewBuildVideoRoomActivity's title text, create button and list to its fields, and sends
 * clicks on the create button and the back icon to onViewClicked. unbind clears those fields and
 * listeners and throws if called a second time.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class NewBuildVideoRoomActivity_ViewBinding implements Unbinder {
  private NewBuildVideoRoomActivity target;

  private View tvCreateLiveRoomView;

  private View ivBackView;

  public NewBuildVideoRoomActivity_ViewBinding(NewBuildVideoRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewBuildVideoRoomActivity_ViewBinding(final NewBuildVideoRoomActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw IllegalStateException if an id is missing or, for the typed calls, if the view
    // has another class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_live_room, "field 'tv_create_live_room' and method 'onViewClicked'");
    target.tv_create_live_room = Utils.castView(view, R.id.tv_create_live_room, "field 'tv_create_live_room'", TextView.class);
    tvCreateLiveRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list's layout id is lrv, while the activity field is named recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
    // iv_back gets a click listener but no field, so only this class keeps the view, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewBuildVideoRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a repeated unbind fail at the check above.
    this.target = null;

    target.tv_title = null;
    target.tv_create_live_room = null;
    target.recyclerView = null;

    tvCreateLiveRoomView.setOnClickListener(null);
    tvCreateLiveRoomView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
