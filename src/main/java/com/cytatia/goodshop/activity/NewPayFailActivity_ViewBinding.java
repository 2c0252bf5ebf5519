/*
 * Routes clicks on the back icon and the retry button of NewPayFailActivity to its onClick, which
 * switches on the view id. No fields of the activity are set; the two views are kept only so
 * unbind can remove their listeners.
 */
package com.cytatia.goodshop.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class NewPayFailActivity_ViewBinding implements Unbinder {
  private NewPayFailActivity target;

  private View ivBackView;

  private View tvTryPayView;

  public NewPayFailActivity_ViewBinding(NewPayFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewPayFailActivity_ViewBinding(final NewPayFailActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks iv_back; the same holds for tv_try_pay
    // below.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_try_pay, "method 'onClick'");
    tvTryPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPayFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws.
    this.target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTryPayView.setOnClickListener(null);
    tvTryPayView = null;
  }
}
