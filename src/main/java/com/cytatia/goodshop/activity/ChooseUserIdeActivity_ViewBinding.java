/*
 * Generated ButterKnife binder for ChooseUserIdeActivity. It fills the toolbar field and attaches
 * debounced listeners to tv_btn and tv_choose_distributor; both listeners pass the clicked view on
 * to onClick. unbind clears the field and removes both listeners.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ChooseUserIdeActivity_ViewBinding implements Unbinder {
  private ChooseUserIdeActivity target;

  private View tvBtnView;

  private View tvChooseDistributorView;

  @UiThread
  public ChooseUserIdeActivity_ViewBinding(ChooseUserIdeActivity target) {
    // Searches the window's decor view, so the toolbar and both button ids must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseUserIdeActivity_ViewBinding(final ChooseUserIdeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The buttons have no fields on the activity; each view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onClick'");
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets the shared onClick tell the two buttons apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_distributor, "method 'onClick'");
    tvChooseDistributorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseUserIdeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a repeated unbind call throw.
    this.target = null;

    target.toolbar = null;

    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    tvChooseDistributorView.setOnClickListener(null);
    tvChooseDistributorView = null;
  }
}
