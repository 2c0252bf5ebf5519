/*
 * Connects AgreementActivity2 to its layout: it fills tv_cnb and sends back-icon clicks to
 * onViewClicked. unbind later undoes both, and it can run only once.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class AgreementActivity2_ViewBinding implements Unbinder {
  private AgreementActivity2 target;

  private View ivBackView;

  @UiThread
  public AgreementActivity2_ViewBinding(AgreementActivity2 target) {
    // Searches the window's decor view, so every bound id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity2_ViewBinding(final AgreementActivity2 target, View source) {
    this.target = target;

    View view;
    target.tv_cnb = Utils.findRequiredViewAsType(source, R.id.tv_cnb, "field 'tv_cnb'", TextView.class);
    // Only the view reference is kept here, not a field on the activity, so unbind can detach its
    // click listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls onViewClicked only once.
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
    AgreementActivity2 target = this.target;
    // target doubles as the "still bound" flag. A second unbind call finds it null and throws
    // instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cnb = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the activity
    // can be garbage collected.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
