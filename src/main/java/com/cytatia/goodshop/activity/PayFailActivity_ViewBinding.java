/*
 * Connects the back and retry views of PayFailActivity to its onClick, and detaches them again in
 * unbind.
 */
package com.cytatia.goodshop.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class PayFailActivity_ViewBinding implements Unbinder {
  private PayFailActivity target;

  private View view2131296596;

  private View view2131297988;

  public PayFailActivity_ViewBinding(PayFailActivity target) {
    // Uses the window's decor view as the root for looking up both views.
    this(target, target.getWindow().getDecorView());
  }

  public PayFailActivity_ViewBinding(final PayFailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, and the quoted text is used in that error.
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_try_pay, "method 'onClick'");
    view2131297988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; otherwise the listeners and view references are cleared so the views
    // no longer reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131297988.setOnClickListener(null);
    view2131297988 = null;
  }
}
