/*
 * Connects CreateLiveRoomActivity's annotated fields to views looked up by id and routes taps on
 * the enter and back views to onViewClicked through debouncing listeners; unbind reverses all of
 * it. The views that hold listeners are kept in their own fields so unbind can detach them after
 * the target's fields are nulled.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class CreateLiveRoomActivity_ViewBinding implements Unbinder {
  private CreateLiveRoomActivity target;

  private View tvEnterView;

  private View ivBackView;

  @UiThread
  public CreateLiveRoomActivity_ViewBinding(CreateLiveRoomActivity target) {
    // Searches from the window's decor view, so setContentView must already have run; onCreate
    // binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateLiveRoomActivity_ViewBinding(final CreateLiveRoomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tv_enter' and method 'onViewClicked'");
    target.tv_enter = Utils.castView(view, R.id.tv_enter, "field 'tv_enter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_create_state = Utils.findRequiredViewAsType(source, R.id.iv_create_state, "field 'iv_create_state'", ImageView.class);
    target.tv_create_state = Utils.findRequiredViewAsType(source, R.id.tv_create_state, "field 'tv_create_state'", TextView.class);
    target.tv_remake = Utils.findRequiredViewAsType(source, R.id.tv_remake, "field 'tv_remake'", TextView.class);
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
  @CallSuper
  public void unbind() {
    CreateLiveRoomActivity target = this.target;
    // A second unbind call throws here; the target is cleared right away, so the check can pass
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_enter = null;
    target.tv_title = null;
    target.iv_create_state = null;
    target.tv_create_state = null;
    target.tv_remake = null;

    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
