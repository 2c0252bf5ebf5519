/*
 * Binds LoginActivity's toolbar, view pager, two radio buttons and title layout from a view tree,
 * and routes clicks on the two radio buttons to the activity's left() and right() methods. The
 * one-argument constructor uses the window's decor view as the tree, so setContentView must
 * already have run. unbind() clears every assigned field and detaches both click listeners. It can
 * run once only: target is nulled on the first call, so a second call throws
 * IllegalStateException.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept so unbind can remove the listener set on the left radio button; rbRightView does the same
   * for the right one.
   */
  private View rbLeftView;

  private View rbRightView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The view is looked up once and reused for both the field cast and the click listener, and
    // the description names both uses so a missing-view error reports each of them.
    view = Utils.findRequiredView(source, R.id.rb_left, "field 'rb_left' and method 'left'");
    target.rb_left = Utils.castView(view, R.id.rb_left, "field 'rb_left'", RadioButton.class);
    rbLeftView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a rapid double tap
    // calls left() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.left();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_right, "field 'rb_right' and method 'right'");
    target.rb_right = Utils.castView(view, R.id.rb_right, "field 'rb_right'", RadioButton.class);
    rbRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.right();
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Fails fast on a second unbind instead of dereferencing the view references already cleared
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewpager = null;
    target.rb_left = null;
    target.rb_right = null;
    target.rl_title = null;

    rbLeftView.setOnClickListener(null);
    rbLeftView = null;
    rbRightView.setOnClickListener(null);
    rbRightView = null;
  }
}
